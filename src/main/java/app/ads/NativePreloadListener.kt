package app.ads

import app.callbacks.AdLoadCallback
import com.dornerix.lteonlyapp.activities.SplashActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/** Passes the outcome of the splash's native preload to [callback]. */
class NativePreloadListener(private val callback: AdLoadCallback, private val activity: SplashActivity) : AdListener() {
    override fun onAdLoaded() {
        callback(true)
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        callback(false)
    }
}
