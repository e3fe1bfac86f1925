/*
 * Reacts to the load events of one banner AdView. Failures and impressions are only logged, while
 * a successful load makes the container visible and places the AdView in it.
 */
package app.ads

import app.base.BaseActivity
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import app.util.AppHelpers
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

// ============================================================================
// ADMOB BANNER AD LISTENER
// ============================================================================

class BannerAdListener(
    private val host: BaseActivity,
    private val container: FrameLayout,
    private val adView: AdView
) : AdListener() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        Log.i("banner_ad_log", "onAdFailedToLoad: ")
        // The event name ends with the error code, so error code 3 logs banner_collaps_failed_3.
        AppHelpers.logEvent(host, "banner_collaps_failed_" + adError.code)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        Log.i("banner_ad_log", "onAdImpression: ")

        val firebaseAnalytics = Firebase.analytics
        // No parameters are added, so ad_impression is logged with an empty bundle.
        val mBundle =
            ParametersBuilder()
                .bundle
        firebaseAnalytics.logEvent("ad_impression", mBundle)

        AppHelpers.logEvent(host, "banner_collps_impress")
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        Log.i("banner_ad_log", "onAdLoaded: ")
        AppHelpers.logEvent(host, "banner_collaps_loaded")

        container.visibility = View.VISIBLE

        // Clearing first keeps only this AdView in the container, even if onAdLoaded runs more
        // than once.
        container.removeAllViews()
        container.addView(adView)
    }
}
