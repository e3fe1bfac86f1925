package app.ads

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/** Reports a failed splash native ad to [callback] with false. */
class SplashAdListener(private val callback: (Boolean) -> Any?) : AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.d("AM_NATIVE", "Splash native failed: " + adError.message)
        callback(false)
    }
}
