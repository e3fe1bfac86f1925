// Stand-in for a Firebase Crashlytics internal: RemoteConfigDeferredProxy and the handler
// CallbackDispatcher calls when the remote-config component becomes available.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

public class RemoteConfigDeferredProxy {
    /** The stand-in has no remote-config interop to register the listener with. */
    public static void a(CrashlyticsRemoteConfigListener listener, Provider<?> provider) {
    }
}
