// Stand-in for Firebase Remote Config: FirebaseRemoteConfigValue, one parameter's value as a string
// and where it came from. A parameter set nowhere has the static value: "", false, 0.
package com.google.firebase.remoteconfig;

import java.util.Arrays;
import java.util.List;

public final class FirebaseRemoteConfigValue {
    static final int VALUE_SOURCE_STATIC = 0;
    static final int VALUE_SOURCE_DEFAULT = 1;
    static final int VALUE_SOURCE_REMOTE = 2;

    private static final List<String> TRUE_STRINGS = Arrays.asList("1", "true", "t", "yes", "y", "on");

    private final String value;
    private final int source;

    FirebaseRemoteConfigValue(String value, int source) {
        this.value = value;
        this.source = source;
    }

    public String asString() {
        return source == VALUE_SOURCE_STATIC ? "" : value;
    }

    public boolean asBoolean() {
        return source != VALUE_SOURCE_STATIC && TRUE_STRINGS.contains(value.trim().toLowerCase());
    }

    public long asLong() {
        return source == VALUE_SOURCE_STATIC ? 0L : Long.parseLong(value.trim());
    }
}
