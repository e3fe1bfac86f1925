/*
 * Logs under the tag AM_NATIVE whether the dashboard's native ad loaded or failed, adding the
 * error message on failure. It changes no state and passes nothing on.
 */
package handlers

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/** Kind 2: logs the dashboard's native ad preload. */
class DashboardNativeAdListener(private val kind: Int) : AdListener() {
    override fun onAdLoaded() {
        Log.d("AM_NATIVE", "Dashboard native loaded")
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.d("AM_NATIVE", "Dashboard native failed: " + adError.message)
    }
}
