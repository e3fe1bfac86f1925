package app.ads

import android.app.Activity
import android.content.Context
import kotlinx.coroutines.delay

/**
 * Shows innerInterstitial after a fixed 1500 ms loading dialog. If no ad is stored, nothing is
 * shown and callback is not called here.
 */
suspend fun interstitialShow(context: Context, activity: Activity, callback: (Boolean) -> Unit) {
    //waits before showing the loaded interstitial
    AdLoader2.showLoadingDialog(context)
    delay(1500)

    InterstitialAdState.loadingDialog.let {
        // context is cast to Activity only when the dialog is still showing. It is dismissed only
        // if the activity isn't finishing.
        if (it != null && it.isShowing && !(context as Activity).isFinishing) {
            it.dismiss()
            InterstitialAdState.loadingDialog = null
        }
    }
    //set fullscreencontentcallback on the ad instance with the given callback
    InterstitialAdState.innerInterstitial?.fullScreenContentCallback =
        InterstitialAdCallback(context, callback, 0)
    //show the ad and the corresponding fullscreencontentcallback will be triggered
    InterstitialAdState.innerInterstitial?.show(activity)
}
