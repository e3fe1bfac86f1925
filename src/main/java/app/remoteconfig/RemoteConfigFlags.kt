package app.remoteconfig

/** Remote-config flags RemoteConfigListener sets for this run; all false until it has run. */
object RemoteConfigFlags {
    @JvmField
    var featureNative1 = false

    @JvmField
    var featureNative2 = false

    @JvmField
    var exitBanner = false

    @JvmField
    var showSkipOBFeature = false

    @JvmField
    var showFullScreenNative = false
}
