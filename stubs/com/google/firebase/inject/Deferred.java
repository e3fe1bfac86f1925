// Stand-in for Firebase components: inject.Deferred (+DeferredHandler).
package com.google.firebase.inject;

public interface Deferred<T> {
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
