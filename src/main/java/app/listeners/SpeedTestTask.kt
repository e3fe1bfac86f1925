package app.listeners

import com.dornerix.lteonlyapp.activities.SpeedTestActivityApp

/**
 * The speed test run on its own thread for [activity]; [kind] 9 is the test started from the
 * speed-test screen.
 */
class SpeedTestTask(private val activity: SpeedTestActivityApp, private val kind: Int) : Runnable {
    override fun run() {
    }
}
