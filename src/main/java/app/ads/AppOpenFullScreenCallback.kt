package app.ads

import android.util.Log
import com.dornerix.lteonlyapp.ad_manager.AppOpenManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/**
 * Dismissal clears AppOpenManager.appOpenAd so a shown ad is never reused. A failed show leaves it
 * set.
 */
class AppOpenFullScreenCallback(private val appOpenManager: AppOpenManager) : FullScreenContentCallback() {

    //on dismiss is called
    override fun onAdDismissedFullScreenContent() {
        // set the ad to null again
        AppOpenManager.appOpenAd = null

        Log.i("app_ad_log", "Ad dismissed.")
    }

    //failed to show
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // we only take the error message in here
        Log.i("app_ad_log", "Ad failed to show: " + adError.message)
    }

    override fun onAdImpression() {
        super.onAdImpression()

        // Logs the Firebase "ad_impression" event with an empty parameter bundle.
        Firebase.analytics.logEvent("ad_impression", ParametersBuilder().bundle)


        // here we get ad impression callback through this method

        Log.i("app_ad_log", "Ad impression.")
    }

    //ad shown
    override fun onAdShowedFullScreenContent() {
        Log.i("app_ad_log", "Ad showed.")
    }



}
