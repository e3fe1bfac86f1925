/*
 * Handles the signal strength screen's close button. Case 0 takes a View click and gives AdLoader2
 * a handler for case 1. Case 1, like every other index, casts its Boolean and finishes the
 * activity.
 */
package app.netmonitor

import android.view.View
import app.ads.AdLoader2
import com.dornerix.lteonlyapp.activities.SignalStrengthActivityApp

class SignalStrengthClickHandler(
    val signalActivity: SignalStrengthActivityApp,
    val handlerId: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (handlerId) {
            0 -> {
                p1 as View
                AdLoader2.showAdOrContinue(signalActivity, SignalStrengthClickHandler(signalActivity, 1))
                return Unit
            }
            else -> {
                p1 as Boolean
                signalActivity.finish()
                return Unit
            }
        }
    }
}
