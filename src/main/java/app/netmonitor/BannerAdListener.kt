/*
 * Writes a banner_ad_log line when the banner loads or fails to load, and changes no state.
 */
package app.netmonitor

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/** Kind 0: logs the exit dialog's banner. */
class BannerAdListener(private val kind: Int) : AdListener() {
    override fun onAdLoaded() {
        Log.i("banner_ad_log", "Exit banner loaded")
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        // Only the numeric error code is logged, not the message.
        Log.i("banner_ad_log", "Exit banner failed: " + adError.code)
    }
}
