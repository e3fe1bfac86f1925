package app.cache

import com.google.android.gms.ads.nativead.NativeAd

/** The native ad loaded ahead of time for a later screen (the exit dialog or the feature pager). */
object NativeAdCache {
    @JvmField
    var nativeAd: NativeAd? = null
}
