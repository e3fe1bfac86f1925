/*
 * Waits three seconds, then swaps the start layout for the gauge, starts the shared fetcher if
 * none exists, and starts a speed test thread.
 */
package app.netmonitor

import android.view.View
import app.listeners.SpeedTestTask
import app.speedtest.ServerListFetcher
import com.dornerix.lteonlyapp.activities.SpeedTestActivityApp
import kotlinx.coroutines.delay

suspend fun delayedStartCoroutine(activity: SpeedTestActivityApp) {
    // delay suspends the coroutine instead of blocking, so the main thread stays responsive
    // meanwhile.
    delay(3000L)
    try {
        activity.binding.startLayout.visibility = View.GONE
        activity.binding.gaugeLayout.visibility = View.VISIBLE
        if (activity.speedTestThread == null) {
            val serverListFetcher = ServerListFetcher()
            activity.speedTestThread = serverListFetcher
            serverListFetcher.start()
        }
        Thread(SpeedTestTask(activity, 9)).start()
    } catch (e: Exception) {
    }
}
