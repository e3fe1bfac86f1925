package app.ads

import android.widget.FrameLayout
import app.ads.NativeAdUtils
import com.dornerix.lteonlyapp.activities.SplashActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.card.MaterialCardView

/** Shows the splash native ad once it has loaded, then reports true to [callback]. */
class SplashNativeAdLoadedListener(
    private val activity: SplashActivity,
    private val container: FrameLayout,
    private val cardView: MaterialCardView,
    private val callback: (Boolean) -> Any?
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        NativeAdUtils.populateNativeAd(activity, container, nativeAd, cardView)
        callback(true)
    }
}
