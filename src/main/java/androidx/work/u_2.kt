package androidx.work

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import remotevalues.ConfigStore

object u_2 {
    /** Copies the remote flag [remoteKey] into [store] under [prefKey]; returns the store for chaining. */
    @JvmStatic
    fun g(remoteConfig: FirebaseRemoteConfig, remoteKey: String, store: ConfigStore, prefKey: String): ConfigStore {
        store.putBoolean(prefKey, remoteConfig.getBoolean(remoteKey))
        return store
    }
}
