package app.ads

import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * For an interstitial AdLoader2 shows from either slot. When it closes (or cannot be shown) the
 * slot is emptied, so the re-entry through [loaded] and [showAd] never shows the same ad again.
 */
class InnerInterstitialCallbackFull(
    private val context: Context,
    private val loaded: () -> Unit,
    private val showAd: () -> Unit
) : FullScreenContentCallback() {

    override fun onAdShowedFullScreenContent() {
        InterstitialAdState.isShowingAd = true
    }

    override fun onAdDismissedFullScreenContent() = close()

    override fun onAdFailedToShowFullScreenContent(adError: AdError) = close()

    private fun close() {
        // AdLoader2 shows the inner slot's ad only while the splash slot is empty, so a held splash
        // ad is the one just shown.
        if (InterstitialAdState.innerInterstitial != null) {
            InterstitialAdState.innerInterstitial = null
        } else {
            InterstitialAdState.splashInterstitial = null
            AdLoader2.loadInterstitial(context)
        }
        InterstitialAdState.isShowingAd = false
        startInterstitialCapping()
        loaded()
        showAd()
    }
}
