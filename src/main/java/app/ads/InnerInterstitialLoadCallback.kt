/*
 * Stores the outcome of an interstitial request in InterstitialAdState.splashInterstitial, which
 * innerInterstitialShow later shows, and logs an inner_inter_loaded event on success.
 */
package app.ads

import android.content.Context
import android.util.Log
import app.util.AppHelpers
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InnerInterstitialLoadCallback(private val context: Context) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.d("AM_INTER", "${adError.message}")
        // Clearing on failure turns the safe calls in innerInterstitialShow into no-ops instead of
        // showing an earlier ad.
        InterstitialAdState.splashInterstitial = null
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        Log.d("AM_INTER", "Ad Loaded")
        InterstitialAdState.splashInterstitial = interstitialAd
        AppHelpers.logEvent(context, "inner_inter_loaded")
    }
}
