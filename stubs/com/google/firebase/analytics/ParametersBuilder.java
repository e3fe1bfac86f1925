// Stand-in for Firebase Analytics: ParametersBuilder, which collects event parameters in a Bundle.
package com.google.firebase.analytics;

import android.os.Bundle;

public final class ParametersBuilder {
    private final Bundle bundle = new Bundle();

    public Bundle getBundle() {
        return bundle;
    }
}
