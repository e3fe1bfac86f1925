/*
 * Shows the loading dialog and waits 1500 ms. It then closes InterstitialAdState.loadingDialog if
 * it is still up and the activity is not finishing, and shows splashInterstitial with an
 * InterstitialAdCallback built with 2 as its third argument.
 */
package app.ads

import android.app.Activity
import android.content.Context
import kotlinx.coroutines.delay

suspend fun innerInterstitialShow(context: Context, activity: Activity, callback: (Boolean) -> Unit) {
    //waits before showing the loaded interstitial
    AdLoader2.showLoadingDialog(context)
    delay(1500)

    InterstitialAdState.loadingDialog.let {
        if (it != null && it.isShowing && !(context as Activity).isFinishing) {
            it.dismiss()
            InterstitialAdState.loadingDialog = null
        }
    }

    InterstitialAdState.splashInterstitial?.fullScreenContentCallback =
        InterstitialAdCallback(context, callback, 2)
    // With no stored ad nothing is shown, and callback is not called from here.
    InterstitialAdState.splashInterstitial?.show(activity)
}
