package app.listeners

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.cache.NativeAdCache
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Kinds 4 to 11 and 17: a screen's insets listener, which pads the view by the system bars.
 * Kinds 20 and 21: receive a loaded native ad and keep it in NativeAdCache for a later screen.
 */
class InsetsAndAdListener(private val kind: Int) : OnApplyWindowInsetsListener, NativeAd.OnNativeAdLoadedListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
        return insets
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        NativeAdCache.nativeAd = nativeAd
    }
}
