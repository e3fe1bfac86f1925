package callbacks

import android.app.Activity
import android.content.Intent

/** Kind 1: after the interstitial step, opens [screen] from [activity]. */
class OpenScreenAction(private val kind: Int, private val activity: Activity, private val screen: Class<*>) :
    (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        activity.startActivity(Intent(activity, screen))
    }
}
