// Stand-in for a Firebase Remote Config internal: ConfigContainer (a set of fetched values); a type only.
package com.google.firebase.remoteconfig.internal;

public class ConfigContainer {
}
