// Stand-in for a Firebase Crashlytics internal: CrashlyticsRemoteConfigListener; a type only.
package com.google.firebase.crashlytics.internal;

public interface CrashlyticsRemoteConfigListener {
}
