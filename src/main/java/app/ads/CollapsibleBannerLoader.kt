/*
 * Requests a collapsible banner for a container, or hides the container when the BANNER_ON
 * preference is off or the app is ad-free. Each call builds a fresh AdView, and BannerAdListener
 * puts it into the container only once it loads.
 */
package app.ads

import app.base.BaseActivity
import app.prefs.AppPrefs
import app.state.AppState
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import app.util.AppHelpers
import com.dornerix.lteonlyapp.R
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

// ============================================================================
// BANNER AD LOADER
// ============================================================================

object CollapsibleBannerLoader {
    @SuppressLint("MissingPermission")
    fun loadCollapsibleBanner(
        host: BaseActivity,
        container: FrameLayout,
        adSize: AdSize
    ) {
        // Check if banner is enabled in preferences
        val shouldShow = AppPrefs.prefs().getBoolean("BANNER_ON", false)
        if (!shouldShow) {
            container.visibility = View.GONE
            return
        }

        // Don't show ads in ad-free mode
        if (AppState.isAdFree()) {
            container.visibility = View.GONE
            return
        }

        Log.i("banner_ad_log", "loadAMBanner: ")
        AppHelpers.logEvent(host, "banner_collps_request")

        // Create and configure AdView
        val adView = AdView(host)
        adView.setAdSize(adSize)
        adView.adUnitId = host.getString(R.string.ad_banner_collapser)

        // Create collapsible banner extras
        val extras = Bundle()
        // This AdMob network extra asks for a banner that collapses toward the bottom.
        extras.putString("collapsible", "bottom")

        // Build ad request
        val adRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            .build()

        // The listener is set before loadAd so that no load event is missed.
        adView.adListener = BannerAdListener(host, container, adView)

        // Load ad
        adView.loadAd(adRequest)
    }
}
