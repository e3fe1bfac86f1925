package listeners

import android.app.Activity
import android.view.ViewTreeObserver
import com.dornerix.lteonlyapp.activities.NewDashBoardActivity
import com.dornerix.lteonlyapp.activities.sim_info.SimInfoActivityApp

/**
 * Layout hook that removes itself after the first layout pass. Kind 0 watches the dashboard's
 * banner container; kind 1 watches the SIM info content and marks that screen ready.
 */
class GlobalLayoutListener(private val activity: Activity, private val kind: Int) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when (kind) {
            0 -> (activity as NewDashBoardActivity).binding.bannerContainer.viewTreeObserver
                .removeOnGlobalLayoutListener(this)
            else -> {
                val simInfo = activity as SimInfoActivityApp
                simInfo.isReady = true
                simInfo.binding.content.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    }
}
