package ads

import android.content.Context
import app.ads.AdLoader2

object InterstitialAds {
    /** Shows an interstitial if one is ready, then calls [callback] with true. */
    @JvmStatic
    fun show(context: Context, callback: (Boolean) -> Any?) = AdLoader2.showAdOrContinue(context, callback)
}
