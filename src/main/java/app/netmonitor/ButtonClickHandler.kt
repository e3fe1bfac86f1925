/*
 * Runs one of several speed-test screen actions, chosen by the integer code given at construction,
 * each time the object is invoked as a function. Code 0 logs an event and opens the premium flow.
 * Code 1 restarts a test and code 2 shows a connecting state before delayedStartCoroutine starts
 * the test. Code 3 hands AdLoader2 a new handler with code 4, and any other code finishes the
 * activity. Codes 1 and 2 share activity.speedTestThread with the coroutines, so the server list
 * fetcher is created only once.
 */
package app.netmonitor

import android.content.res.ColorStateList
import android.content.res.Resources
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import app.ads.AdLoader2
import app.listeners.SpeedTestTask
import app.speedtest.ServerListFetcher
import app.state.AppState
import com.dornerix.lteonlyapp.R
import com.dornerix.lteonlyapp.activities.SpeedTestActivityApp
import app.util.AppHelpers
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch

/**
 * The action value picks the branch in invoke; arg is read only by the fallback branch.
 */
class ButtonClickHandler(private val activity: SpeedTestActivityApp, private val action: Int) :
    (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (this.action) {
            0 -> {
                AppHelpers.logEvent(this.activity, "premium_from_speedtest")
                AppState.launchPremium(this.activity)
            }

            1 -> {
                Firebase.analytics.logEvent("RESTART_BUTTON") {}
                this.activity.binding.testingLayout.visibility = View.VISIBLE
                this.activity.binding.finishedLayout.visibility = View.GONE
                // The fetcher is created only when the field is null, so repeated restarts reuse
                // the same instance.
                if (this.activity.speedTestThread == null) {
                    val instance = ServerListFetcher()
                    this.activity.speedTestThread = instance
                    instance.start()
                }
                // A new SpeedTestTask thread starts on every restart, even when the fetcher
                // already existed.
                Thread(SpeedTestTask(this.activity, 9)).start()
            }

            2 -> {
                val s ="Connecting"
                this.activity.binding.detailsText.text=s
                val resources: Resources = this.activity.resources
                val color: Int=resources.getColor(R.color.action_list_item_disable_color)
                this.activity.binding.detailsText.setTextColor(color)
                this.activity.binding.detailsText.textSize=12.0f
                val valueOf = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this.activity,
                        R.color.action_mark_track_inactive_color_optimized
                    )
                )
                ViewCompat.setBackgroundTintList(this.activity.binding.detailsText,valueOf)
                this.activity.binding.connectingProgress.visibility = View.VISIBLE
                // Because this runs in lifecycleScope, the three-second wait and the start after
                // it are cancelled if the activity is destroyed first.
                activity.lifecycleScope.launch { delayedStartCoroutine(activity) }
            }

            3 -> {
               // The code-4 handler falls into the else branch, so whenever AdLoader2 invokes it
               // the activity finishes.
               AdLoader2.showAdOrContinue(this.activity, ButtonClickHandler(this.activity, 4))
            }

            else -> {
                // The cast requires arg to be a Boolean; any other value, including null, throws
                // before finish runs.
                arg as Boolean
                this.activity.finish()
            }
        }
    }
}
