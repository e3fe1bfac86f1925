/*
 * Drives interstitial ads through shared slots in InterstitialAdState. loadInterstitial requests
 * an ad and hands the result to InnerInterstitialLoadCallback. showInterstitial and
 * showAdOrContinue show whichever stored ad exists, or call the caller's callback with true so the
 * flow goes on. showAdOrContinue prefers innerInterstitial, then splashInterstitial, and installs
 * a full-screen callback that can re-enter these methods. showLoadingDialog builds a
 * non-cancelable dialog kept in InterstitialAdState.loadingDialog, and every entry point returns
 * early in ad-free mode.
 */
package app.ads

import app.state.AppState
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dornerix.lteonlyapp.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBindings

object AdLoader2 {

    @JvmStatic
    fun loadInterstitial(context: Context) {
        if (AppState.isAdFree()) return

        // A held splash ad is dropped before a new request, so showAdOrContinue has no splash ad
        // to fall back to unless one is stored again.
        if (InterstitialAdState.splashInterstitial != null) {
            InterstitialAdState.splashInterstitial = null
        }

        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(
            context,
            context.getString(R.string.ad_interstitial_exit),
            adRequest,
            InnerInterstitialLoadCallback(context)
        )
    }

    fun showInterstitial(context: Context, callback: (Boolean) -> Any?) {
        if (AppState.isAdFree()) {
            callback.invoke(true)
            return
        }
        // The cast throws ClassCastException when context is not an Activity, which show needs.
        val activity = context as Activity
        if (InterstitialAdState.innerInterstitial != null) {
            CoroutineScope(Dispatchers.Main).launch {
                // The shared slot is read again inside the coroutine because it may have been
                // cleared after the check; if it is null by then, nothing is shown and callback is
                // not called.
                InterstitialAdState.innerInterstitial?.apply {
                    // Here callback is reached only through the loaded lambda, which runs
                    // showInterstitial again with it; showAd does nothing.
                    fullScreenContentCallback = InnerInterstitialCallbackFull(
                        context, loaded = {
                            showInterstitial(context, callback)
                        }, showAd = {}
                    )
                    show(activity)
                }
            }
        } else {
            callback.invoke(true)
        }
    }

    @SuppressLint("InflateParams")
    fun showLoadingDialog(context: Context) {
        if (AppState.isAdFree()) return

        // The view is inflated without a parent, hence the suppressed lint warning; the layout
        // root must be a MaterialCardView or the cast below throws.
        val customView = LayoutInflater.from(context).inflate(
            R.layout.loading_dialog_layout,
            null, false
        )

        val imgLoading =
            ViewBindings.findChildViewById(customView, R.id.img_loading) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        customView.resources.getResourceName(R.id.img_loading)
                    )
                )
        val materialCardView = customView as MaterialCardView

        // Each call replaces the stored dialog reference, and any earlier dialog is not dismissed
        // here.
        InterstitialAdState.loadingDialog = Dialog(context)
        InterstitialAdState.loadingDialog!!.setContentView(materialCardView)
        InterstitialAdState.loadingDialog!!.setCancelable(false)
        InterstitialAdState.loadingDialog!!.window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )

        val activity = context as Activity
        // The dialog is always built, but the gif is loaded and the dialog shown only while the
        // activity is neither destroyed nor finishing.
        if (!activity.isDestroyed && !activity.isFinishing) {
            Glide.with(context)
                .load(R.drawable.loder_gif)
                .into(imgLoading)
            InterstitialAdState.loadingDialog!!.show()
        }
    }

    fun showAdOrContinue(context: Context, callback: (Boolean) -> Any?) {
        // The cappingActive flag skips every ad and continues at once.
        if (AppState.isAdFree() || InterstitialAdState.cappingActive) {
            callback.invoke(true)
            return
        }
        val activity = context as Activity
        if (InterstitialAdState.innerInterstitial != null) {
            CoroutineScope(Dispatchers.Main).launch {
                InterstitialAdState.innerInterstitial?.apply {
                    // InterstitialShowCallbackFull receives the caller's callback; if showing
                    // fails, control falls back to showInterstitial with the same callback.
                    fullScreenContentCallback =
                        InterstitialShowCallbackFull(context, callback, onShowFailed = {
                            showInterstitial(context, callback)
                        })
                    show(activity)
                }
            }
        } else if (InterstitialAdState.splashInterstitial != null) {
            CoroutineScope(Dispatchers.Main).launch {
                InterstitialAdState.splashInterstitial?.apply {
                    // After the splash ad, showAd enters showAdOrContinue again, which checks the
                    // slots in the same order.
                    fullScreenContentCallback = InnerInterstitialCallbackFull(
                        context,
                        loaded = {},
                        showAd = {
                            showAdOrContinue(context, callback)
                        })
                    show(activity)
                }
            }
        } else {
            callback.invoke(true)
        }
    }
}
