/*
 * Runs one of several splash-screen actions, chosen by kind when the instance is built. Kind 0
 * waits for the activity to be ready in a coroutine. Kind 1, only on a first launch, clears the
 * cached native ad, starts preloading a new one and opens the language screen. Kind 2 opens the
 * dashboard. Any other kind records whether the splash native ad loaded.
 */
package app.netmonitor

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.dornerix.lteonlyapp.activities.LanguageActivity
import com.dornerix.lteonlyapp.activities.NewDashBoardActivity
import com.dornerix.lteonlyapp.activities.SplashActivity
import app.util.AppHelpers
import app.ads.NativePreloadListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import app.listeners.InsetsAndAdListener
import app.cache.NativeAdCache
import app.callbacks.AdLoadCallback
import app.prefs.AppPrefs
import kotlinx.coroutines.launch

class SplashCallback(private val activity: SplashActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The coroutine runs in the activity's lifecycleScope, so invoke returns at once
                // and awaitReady is cancelled if the activity is destroyed.
                activity.lifecycleScope.launch {
                    activity.awaitReady()
                }
                return Unit
            }
            1 -> {
                val prefs = AppPrefs.getInstance()
                // The flag defaults to true when unset; when it is false this branch does nothing,
                // so there is no navigation.
                if (prefs.getBoolean("is_FIRST_TIME", true)) {
                    val adCallback = AdLoadCallback(2)
                    // Drops any earlier cached ad before the new load begins.
                    if (NativeAdCache.nativeAd != null) {
                        NativeAdCache.nativeAd = null
                    }
                    val nativeAdOptions = NativeAdOptions.Builder()
                        .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY)
                        .build()
                    val adUnitId = "ca-app-pub-0000000000000000/0000000000"
                    val adLoader = AdLoader.Builder(activity, adUnitId)
                        .withNativeAdOptions(nativeAdOptions)
                        .forNativeAd(InsetsAndAdListener(21))
                        .withAdListener(NativePreloadListener(adCallback, activity))
                        .build()
                    adLoader.loadAd(AdRequest.Builder().build())
                    AppHelpers.logEvent(activity, "language_screen_from_splash")
                    // The ad request is only started, not awaited, so navigation and finish happen
                    // straight after loadAd.
                    activity.startActivity(Intent(activity, LanguageActivity::class.java))
                    activity.finish()
                }
                return Unit
            }
            2 -> {
                activity.startActivity(Intent(activity, NewDashBoardActivity::class.java))
                activity.finish()
                return Unit
            }
            else -> {
                // p1 must be a Boolean; null or any other type throws ClassCastException.
                activity.nativeAdLoaded = p1 as Boolean
                return Unit
            }
        }
    }
}
