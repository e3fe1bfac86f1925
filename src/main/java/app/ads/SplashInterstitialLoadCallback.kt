/*
 * Receives the splash interstitial request result and stores the ad in
 * InterstitialAdState.innerInterstitial, which interstitialShow and interstitialShowAlt read. It
 * reports true or false to the callback supplied with the SplashActivity.
 */
package app.ads

import android.util.Log
import com.dornerix.lteonlyapp.activities.SplashActivity
import app.util.AppHelpers
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class SplashInterstitialLoadCallback(
    private val callback: (Boolean) -> Any?,
    private val activity: SplashActivity
) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.d("AM_INTER", "${adError.message}")
        InterstitialAdState.innerInterstitial = null
        callback.invoke(false)
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        Log.d("AM_INTER", "Ad Loaded")
        InterstitialAdState.innerInterstitial = interstitialAd
        // The callback runs before the splash_inter_loaded event is logged, so anything it starts
        // already sees the stored ad.
        callback.invoke(true)
        AppHelpers.logEvent(activity, "splash_inter_loaded")
    }
}
