/*
 * Pushes the values of a completed remote-config fetch into the app's in-memory flags and its
 * persistent preferences. The listener is attached to a Task<Boolean>. When that task succeeds,
 * onComplete reads each key through the held FirebaseRemoteConfig, sets five fields on the shared
 * RemoteConfigFlags object, and writes the rest into the AppPrefs singleton, mostly under the same
 * key name. A failed task writes nothing, so both stores keep what they held before. The two then
 * overloads hand the held config and the incoming value to static FirebaseRemoteConfig helpers, so
 * the same object can also sit in a task chain.
 */
package app.remoteconfig

import android.util.Log
import app.prefs.AppPrefs
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get

/**
 * Holds the config instance whose values are read. Because it implements OnCompleteListener,
 * Continuation and SuccessContinuation, one object can be passed to a Task's
 * addOnCompleteListener, continueWith and onSuccessTask.
 */
class RemoteConfigListener(val remoteConfig: FirebaseRemoteConfig) : OnCompleteListener<Boolean> , Continuation<Any,Any> , SuccessContinuation<Void,Any> {
    override fun onComplete(task: Task<Boolean>) {
        // Only success is checked. The Boolean result itself is never examined, so the values are
        // applied whether or not the fetch changed anything.
        if (task.isSuccessful) {
            // Inside this block, get and getBoolean resolve to remoteConfig, so every lookup reads
            // the same instance.
            with(remoteConfig) {
                Log.i("remtoe", "checkParams:" + get("show_skip_ob_feature").asBoolean() + " ")
                // Of these five fields, only showSkipOBFeature and showFullScreenNative are also
                // written to AppPrefs below. The other three exist only in memory. asBoolean
                // throws IllegalArgumentException for a value it cannot read as a boolean, which
                // ends this method before any later write.
                RemoteConfigFlags.featureNative1 = get("feature_native_1").asBoolean()
                RemoteConfigFlags.featureNative2 = get("feature_native_2").asBoolean()
                RemoteConfigFlags.exitBanner = get("exit_banner").asBoolean()
                RemoteConfigFlags.showSkipOBFeature = get("show_skip_ob_feature").asBoolean()
                RemoteConfigFlags.showFullScreenNative = get("show_full_screen_native").asBoolean()
                AppPrefs.getInstance()
                    .putBoolean("show_skip_ob_feature", RemoteConfigFlags.showSkipOBFeature)
                AppPrefs.getInstance()
                    .putBoolean("show_full_screen_native", RemoteConfigFlags.showFullScreenNative)
                // Each native size key is copied verbatim as a string under its own name. The list
                // order only sets the order of the writes.
                for (i in listOf(
                    "speedtest_native_size",
                    "sim_setting_native",
                    "setting_native_size",
                    "onboarding_native_size",
                    "howtouse_native_size",
                    "fourg_native_size",
                    "datausage_native_size",
                    "dashboard_native_size",
                    "exit_native_size"
                )) {
                    AppPrefs.getInstance().putString(i, get(i).asString())
                }
                // Nested copyFlag calls run innermost first, and each takes the previous call's
                // return value as its store argument. Here APP_OPEN_AD is handled first and
                // how_to_use_native last. The outermost result then receives SPEED_TEST_POS.
                RemoteFlagCopier.copyFlag(
                    remoteConfig, "how_to_use_native",
                    RemoteFlagCopier.copyFlag(
                        remoteConfig, "splash_native",
                        RemoteFlagCopier.copyFlag(
                            remoteConfig, "lte_screen_collapsible",
                            RemoteFlagCopier.copyFlag(
                                remoteConfig, "EXIT_INTER_AD",
                                RemoteFlagCopier.copyFlag(remoteConfig, "APP_OPEN_AD", AppPrefs.getInstance(), "APP_OPEN_AD"),
                                "EXIT_INTER_AD"
                            ),
                            "lte_screen_collapsible"
                        ),
                        "splash_native"
                    ),
                    "how_to_use_native"
                )
                    .putString("SPEED_TEST_POS", get("SPEED_TEST_POS").asString())
                // Position values are stored as raw strings, and nothing here parses them.
                AppPrefs.getInstance()
                    .putString("DATA_USAGE_NATIVE_POS", get("DATA_USAGE_NATIVE_POS").asString())
                AppPrefs.getInstance().putString("SIM_INFO_NATIVE", get("SIM_INFO_NATIVE").asString())
                AppPrefs.getInstance()
                    .putString("LTE_SETTING_NATIVE_POS", get("LTE_SETTING_NATIVE_POS").asString())
                AppPrefs.getInstance()
                    .putString("DASHBOARD_NATIVE_POS", get("DASHBOARD_NATIVE_POS").asString())
                AppPrefs.getInstance()
                    .putString("RESULT_NATIVE_POS", get("RESULT_NATIVE_POS").asString())
                AppPrefs.getInstance().putString(
                    "SIGNAL_STRENGTH_POS",
                    get("SIGNAL_STRENGTH_POS").asString()
                )
                AppPrefs.getInstance()
                    .putString("SPEED_TEST_POS", get("SPEED_TEST_POS").asString())
                AppPrefs.getInstance()
                    .putString("SPEED_TEST_POS", get("SPEED_TEST_POS").asString())
                AppPrefs.getInstance().putString(
                    "HOW_TO_USE_NATIVE_POS",
                    get("HOW_TO_USE_NATIVE_POS").asString()
                )
                // This is the same innermost-first chain, starting at
                // is_sim_setting_collapsible_on and ending at BANNER_ON. The returned store is
                // kept as prefs so that its preferences object can be edited directly for
                // INTER_CAPPING.
                val prefs = RemoteFlagCopier.copyFlag(
                    remoteConfig, "BANNER_ON",
                    RemoteFlagCopier.copyFlag(
                        remoteConfig, "dashboard_collapisble",
                        RemoteFlagCopier.copyFlag(
                            remoteConfig, "is_setting_collapsible_on",
                            RemoteFlagCopier.copyFlag(
                                remoteConfig, "is_ss_collapsible_on",
                                RemoteFlagCopier.copyFlag(
                                    remoteConfig, "is_sim_setting_collapsible_on",
                                    AppPrefs.getInstance(), "is_sim_setting_collapsible_on"
                                ),
                                "is_ss_collapsible_on"
                            ),
                            "is_setting_collapsible_on"
                        ),
                        "dashboard_collapisble"
                    ),
                    "BANNER_ON"
                )
                // asLong throws IllegalArgumentException for a non-numeric value. The raw editor's
                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                val interCapping = get("INTER_CAPPING").asLong()
                prefs.preferences.edit().putLong("INTER_CAPPING", interCapping).apply()
                val nativePrefs = AppPrefs.getInstance()
                // toInt keeps only the low 32 bits. For example, a remote value of 4294967297 is
                // stored as 1, and 2147483648 is stored as -2147483648.
                val nativeRequests = get("AM_NATIVE_REQUESTS").asLong().toInt()
                nativePrefs.preferences.edit().putInt("AM_NATIVE_REQUESTS", nativeRequests).apply()
                // DATA_USAGE_NATIVE goes through copyFlag, and the returned store then takes
                // Welcome_Native as a boolean.
                RemoteFlagCopier.copyFlag(remoteConfig, "DATA_USAGE_NATIVE", AppPrefs.getInstance(), "DATA_USAGE_NATIVE")
                    .putBoolean("Welcome_Native", get("Welcome_Native").asBoolean())
                // Example of the normalisation below: ff5722 becomes #ff5722, and #ff5722 is left
                // unchanged. The result is written later, as AD_CTA_COLOR.
                val buttonColor = get("AD_BUTTON_COLOR").asString()
                // Make sure the stored color carries a leading '#'
                val ctaColor = if (buttonColor.startsWith("#")) buttonColor else "#$buttonColor"
                // The remote key read here is spelled NATIVE_PRIROTIY, while the stored key is
                // NATIVE_PRIORITY. Renaming either side changes this mapping.
                RemoteFlagCopier.copyFlag(remoteConfig, "Language_Screen_Native", AppPrefs.getInstance(), "Language_Screen_Native")
                    .putString("NATIVE_PRIORITY", get("NATIVE_PRIROTIY").asString())
                // This chain runs from show_app_open through EXIT_NATIVE_AD and MAIN_INTER_AD to
                // SIM_SETTING_NATIVE. The final store receives the normalised ctaColor computed
                // above.
                RemoteFlagCopier.copyFlag(
                    remoteConfig, "SIM_SETTING_NATIVE",
                    RemoteFlagCopier.copyFlag(
                        remoteConfig, "MAIN_INTER_AD",
                        RemoteFlagCopier.copyFlag(
                            remoteConfig, "EXIT_NATIVE_AD",
                            RemoteFlagCopier.copyFlag(remoteConfig, "show_app_open", AppPrefs.getInstance(), "show_app_open"),
                            "EXIT_NATIVE_AD"
                        ),
                        "MAIN_INTER_AD"
                    ),
                    "SIM_SETTING_NATIVE"
                )
                    .putString("AD_CTA_COLOR", ctaColor)
                // Seventeen keys sit in one chain, with SPLASH_ADMOB_NATIVE_AD handled first and
                // SHOW_ON_RESUME last. EXIT_NATIVE_AD and EXIT_INTER_AD were already passed
                // through copyFlag earlier, so they are processed again here with the same config.
                // LAYOUT is then stored as a string on the returned store.
                RemoteFlagCopier.copyFlag(
                    remoteConfig, "SHOW_ON_RESUME",
                    RemoteFlagCopier.copyFlag(
                        remoteConfig, "DASHBOARD_AM_BANNER_AD",
                        RemoteFlagCopier.copyFlag(
                            remoteConfig, "SPEEDTEST_INTER_AD",
                            RemoteFlagCopier.copyFlag(
                                remoteConfig, "SPEED_NATIVE_AD",
                                RemoteFlagCopier.copyFlag(
                                    remoteConfig, "SIGNAL_NATIVE_AD",
                                    RemoteFlagCopier.copyFlag(
                                        remoteConfig, "EXIT_NATIVE_AD",
                                        RemoteFlagCopier.copyFlag(
                                            remoteConfig, "EXIT_INTER_AD",
                                            RemoteFlagCopier.copyFlag(
                                                remoteConfig, "SIGNAL_INTER_AD",
                                                RemoteFlagCopier.copyFlag(
                                                    remoteConfig, "SIM_SETTINGS_BANNER_AD",
                                                    RemoteFlagCopier.copyFlag(
                                                        remoteConfig, "SIM_SETTINGS_INTER_AD",
                                                        RemoteFlagCopier.copyFlag(
                                                            remoteConfig, "ANDROID_11_SETTING_NATIVE_AD",
                                                            RemoteFlagCopier.copyFlag(
                                                                remoteConfig, "MAIN_SCREEN_ADMOB_NATIVE",
                                                                RemoteFlagCopier.copyFlag(
                                                                    remoteConfig, "ANDROID_11_SETTINGS_ADMOB_INTER",
                                                                    RemoteFlagCopier.copyFlag(
                                                                        remoteConfig, "FIVE_G_SETTINGS_ADMOB_INTER",
                                                                        RemoteFlagCopier.copyFlag(
                                                                            remoteConfig, "DASHBOARD_ADMOB_NATIVE_AD",
                                                                            RemoteFlagCopier.copyFlag(
                                                                                remoteConfig, "SPLASH_ADMOB_INTERSTITIAL_AD",
                                                                                RemoteFlagCopier.copyFlag(
                                                                                    remoteConfig, "SPLASH_ADMOB_NATIVE_AD",
                                                                                    AppPrefs.getInstance(), "SPLASH_ADMOB_NATIVE_AD"
                                                                                ),
                                                                                "SPLASH_ADMOB_INTERSTITIAL_AD"
                                                                            ),
                                                                            "DASHBOARD_ADMOB_NATIVE_AD"
                                                                        ),
                                                                        "FIVE_G_SETTINGS_ADMOB_INTER"
                                                                    ),
                                                                    "ANDROID_11_SETTINGS_ADMOB_INTER"
                                                                ),
                                                                "MAIN_SCREEN_ADMOB_NATIVE"
                                                            ),
                                                            "ANDROID_11_SETTING_NATIVE_AD"
                                                        ),
                                                        "SIM_SETTINGS_INTER_AD"
                                                    ),
                                                    "SIM_SETTINGS_BANNER_AD"
                                                ),
                                                "SIGNAL_INTER_AD"
                                            ),
                                            "EXIT_INTER_AD"
                                        ),
                                        "EXIT_NATIVE_AD"
                                    ),
                                    "SIGNAL_NATIVE_AD"
                                ),
                                "SPEED_NATIVE_AD"
                            ),
                            "SPEEDTEST_INTER_AD"
                        ),
                        "DASHBOARD_AM_BANNER_AD"
                    ),
                    "SHOW_ON_RESUME"
                )
                    .putString("LAYOUT", get("LAYOUT").asString())
                // getBoolean reads isAdMobOn directly, and the value is stored under a different
                // key, IS_ADMOB_ON. Both branches write explicitly, so a false value replaces an
                // earlier true.
                if (getBoolean("isAdMobOn")) {
                    AppPrefs.getInstance().putBoolean("IS_ADMOB_ON", true)
                    Log.i("ISADMOB_ON", "true ")
                } else {
                    AppPrefs.getInstance().putBoolean("IS_ADMOB_ON", false)
                    Log.i("ISADMOB_ON", "false ")
                }
            }
        }
    }

    /**
     * This is the SuccessContinuation side. It passes the held config and the Void result to
     * FirebaseRemoteConfig.g and returns the task that comes back unchanged.
     */
    override fun then(result: Void?): Task<Any> {
       return FirebaseRemoteConfig.g(remoteConfig, result)
    }

    /**
     * This is the Continuation side. It hands the held config and the completed task to
     * FirebaseRemoteConfig.b and returns its result as is. Nothing here checks whether the task
     * succeeded.
     */
    override fun then(task: Task<Any>): Any {
        return FirebaseRemoteConfig.b(remoteConfig, task)
    }
}
