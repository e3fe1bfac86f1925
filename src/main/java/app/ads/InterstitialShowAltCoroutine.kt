package app.ads

import android.app.Activity
import android.content.Context
import kotlinx.coroutines.delay

/**
 * Same flow as interstitialShow, but passes 1 instead of 0 to InterstitialAdCallback. With no
 * stored ad, callback is never invoked.
 */
suspend fun interstitialShowAlt(context: Context, activity: Activity, callback: (Boolean) -> Unit) {
    //waits before showing the loaded interstitial
    AdLoader2.showLoadingDialog(context)
    delay(1500)

    InterstitialAdState.loadingDialog.let {
        // Dismisses the dialog only while it is showing and the activity is alive. context must be
        // an Activity here.
        if (it != null && it.isShowing && !(context as Activity).isFinishing) {
            it.dismiss()
            InterstitialAdState.loadingDialog = null
        }
    }
    //set fullscreencontentcallback on the ad instance with the given callback
    InterstitialAdState.innerInterstitial?.fullScreenContentCallback =
        InterstitialAdCallback(context, callback, 1)
    //show the ad and the corresponding fullscreencontentcallback will be triggered
    InterstitialAdState.innerInterstitial?.show(activity)


}
