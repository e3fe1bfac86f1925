// Part of the stand-in for Firebase Remote Config (not a class of the real SDK): the stand-in's own
// in-memory source of server values. fetch overlays these values on the defaults; the map is empty
// unless a test fills it. While unreachable is true, a fetch fails, and so does fetchAndActivate's task.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public final class RemoteConfigServer {
    public static final Map<String, String> values = new HashMap<>();

    public static boolean unreachable = false;

    private RemoteConfigServer() {
    }
}
