package app.ads

import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * For the ad held in innerInterstitial (loaded by the splash) that showAdOrContinue shows. When it
 * closes the slot is emptied and [callback] gets true; if it cannot be shown, [onShowFailed]
 * re-enters AdLoader2, which then continues without it.
 */
class InterstitialShowCallbackFull(
    private val context: Context,
    private val callback: (Boolean) -> Any?,
    private val onShowFailed: () -> Unit
) : FullScreenContentCallback() {

    override fun onAdShowedFullScreenContent() {
        InterstitialAdState.isShowingAd = true
    }

    override fun onAdDismissedFullScreenContent() {
        close()
        callback(true)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        close()
        onShowFailed()
    }

    private fun close() {
        InterstitialAdState.innerInterstitial = null
        InterstitialAdState.isShowingAd = false
        startInterstitialCapping()
        // The next interstitial goes to the other slot, unless one is already held there.
        if (InterstitialAdState.splashInterstitial == null) {
            AdLoader2.loadInterstitial(context)
        }
    }
}
