/*
 * Handles the result of an app open ad request: a failure only closes
 * AppOpenManager.adLoadingDialog and logs the error code. A success stores the ad in
 * AppOpenManager.appOpenAd and closes the dialog. Unless an interstitial is flagged as showing, it
 * then attaches an AppOpenFullScreenCallback and shows the ad on the manager's current activity
 * after a short wait.
 */
package app.ads

import android.util.Log
import com.dornerix.lteonlyapp.ad_manager.AppOpenManager
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Date

class AppOpenLoadCallback(private val appOpenManager: AppOpenManager) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        AppOpenManager.adLoadingDialog?.dismiss()
        Log.i("app_ad_log", "onAdFailedToLoad: " + loadAdError.code)
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        super.onAdLoaded(ad)
        AppOpenManager.appOpenAd = ad
        AppOpenManager.adLoadingDialog?.dismiss()

        // When InterstitialAdState.isShowingAd is set, the ad stays stored in appOpenAd but is not
        // shown here.
        if (!InterstitialAdState.isShowingAd) {

            Log.d("app_ad_log", "Will show ad.")

            //callback is made with the manager passed in constructor
            val fullScreenContentCallback = AppOpenFullScreenCallback(appOpenManager)

            //callback is set to ad which is loaded
            AppOpenManager.appOpenAd?.fullScreenContentCallback = fullScreenContentCallback

            //check if any current activity is available
            appOpenManager.currentActivity?.let { activity ->
                CoroutineScope(Dispatchers.Main).launch {
                    // The ad is read again from appOpenAd after these 200 ms, so if it was cleared
                    // in the meantime, for example by a dismissal setting it to null, show is
                    // skipped.
                    delay(200)
                    AppOpenManager.appOpenAd?.show(activity)
                }

            } ?: run {
                Log.i("app_ad_log", "Current activity is null.")
            }

        }
        //load time is read but not kept
        Date().time
        Log.i("app_ad_log", "Ad loaded.")
    }
}
