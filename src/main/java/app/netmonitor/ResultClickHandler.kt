/*
 * Routes result-screen actions for ResultActivity. Case 0 starts the speed test screen and
 * finishes the result screen at once. Case 1 defers that same step until after an interstitial.
 */
package app.netmonitor

import android.content.Intent
import android.view.View
import app.ads.AdLoader2
import com.dornerix.lteonlyapp.activities.ResultActivity
import com.dornerix.lteonlyapp.activities.SpeedTestActivityApp

class ResultClickHandler(
    val resultActivity: ResultActivity,
    val handlerId: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (handlerId) {
            0 -> {
                p1 as View
                resultActivity.startActivity(Intent(resultActivity, SpeedTestActivityApp::class.java))
                resultActivity.finish()
                return Unit
            }
            1 -> {
                p1 as View
                // AdLoader2 receives the continuation instead of this class navigating itself.
                // Case 2 casts its argument to Boolean, so the loader has to call back with one.
                // The Boolean's value is ignored.
                AdLoader2.showAdOrContinue(resultActivity, ResultClickHandler(resultActivity, 2))
                return Unit
            }
            else -> {
                p1 as Boolean
                resultActivity.startActivity(Intent(resultActivity, SpeedTestActivityApp::class.java))
                resultActivity.finish()
                return Unit
            }
        }
    }
}
