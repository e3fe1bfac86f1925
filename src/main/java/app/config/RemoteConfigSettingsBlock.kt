package app.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/** Kind 1: remote values are fetched again at most once an hour. */
class RemoteConfigSettingsBlock(private val kind: Int) : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
        builder.setMinimumFetchIntervalInSeconds(3600)
    }
}
