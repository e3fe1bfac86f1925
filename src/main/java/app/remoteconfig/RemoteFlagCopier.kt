package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import remotevalues.ConfigStore

object RemoteFlagCopier {
    /** Copies the remote flag [remoteKey] into [store] under [prefKey]; returns the store for chaining. */
    @JvmStatic
    fun copyFlag(remoteConfig: FirebaseRemoteConfig, remoteKey: String, store: ConfigStore, prefKey: String): ConfigStore {
        store.putBoolean(prefKey, remoteConfig.getBoolean(remoteKey))
        return store
    }
}
