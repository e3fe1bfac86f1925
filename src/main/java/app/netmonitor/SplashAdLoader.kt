/*
 * Loads a native ad into the splash screen's ad container after a 100 ms pause, unless the
 * splash-native preference is off or the user is premium, in which case the ad views are hidden
 * instead. Load results go to a SplashCallback of kind 3, which stores the Boolean it receives as
 * the activity's nativeAdLoaded.
 */
package app.netmonitor

import android.view.View
import com.dornerix.lteonlyapp.activities.SplashActivity
import app.ads.SplashNativeAdLoadedListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import app.ads.SplashAdListener
import app.prefs.AppPrefs
import kotlinx.coroutines.delay

suspend fun SplashActivity.loadSplashAds() {
    delay(100L)
    val prefs = AppPrefs.getInstance()
    // The preference defaults to true, so the ad is only skipped when the preference has been set
    // to false; this branch hides only the container and leaves the card view as it is.
    if (!prefs.getBoolean("splash_native", true)) {
        adContainer.visibility = View.GONE
    } else {
        val container = adContainer
        val cardView = this.cardView
        val onAdResult = SplashCallback(this, 3)
        val isPremium = AppPrefs.getInstance().isPremium()
        if (isPremium) {
            // Premium users get both the card view and the container hidden, and no ad request is
            // made.
            cardView.visibility = View.GONE
            container.visibility = View.GONE
        } else {
            val adLoader = AdLoader.Builder(this, "ca-app-pub-0000000000000000/0000000000")
                .forNativeAd(SplashNativeAdLoadedListener(this, container, cardView, onAdResult))
                .withAdListener(SplashAdListener(onAdResult))
                .build()
            adLoader.loadAd(AdRequest.Builder().build())
        }
    }
}
