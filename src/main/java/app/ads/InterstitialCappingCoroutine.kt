package app.ads

import app.prefs.AppPrefs
import app.prefs.SettingsPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun interstitialCapping() {
    //INTER_CAPPING holds the ad frequency capping delay in milliseconds
    val settings = AppPrefs.getSettings()
    // Falls back to 35000 ms (35 s) when INTER_CAPPING is absent or stored as a non-Long type.
    var cappingDelay = 35000L
    try {
        cappingDelay = settings.preferences.getLong("INTER_CAPPING", 35000L)
    } catch (e: ClassCastException) {
        SettingsPrefs.logTypeMismatch("INTER_CAPPING", "Long", e)
    }
    // If the coroutine is cancelled during this wait, the flag reset below never runs.
    delay(cappingDelay)

    //reset the flag once the capping delay has passed
    InterstitialAdState.cappingActive = false
}

/**
 * Marks that an interstitial was just shown, so showAdOrContinue skips ads until the capping
 * wait above has passed.
 */
fun startInterstitialCapping() {
    InterstitialAdState.cappingActive = true
    InterstitialAdState.cappingJob?.cancel()
    InterstitialAdState.cappingJob = CoroutineScope(Dispatchers.Main).launch { interstitialCapping() }
}
