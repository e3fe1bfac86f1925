/*
 * Runnable that touches views, so it must run on the main thread. Mode 0 shows a no-connection
 * toast and mode 1 resets the download and upload texts to 0 Mbps. Any other mode does nothing.
 */
package app.netmonitor

import android.widget.Toast
import app.speedtest.SpeedTestSample
import com.dornerix.lteonlyapp.activities.SpeedTestActivityApp

class UiUpdateTask : Runnable {

    private val action: Int
    private val activity: SpeedTestActivityApp


    // Builds a task whose run does nothing
    constructor(app: SpeedTestActivityApp, sample: SpeedTestSample) {
        activity = app
        action = 2
    }


    constructor(app: SpeedTestActivityApp, mode: Int) {
        this.activity = app
        this.action = mode
    }

    override fun run() {
        when (action) {

            0 -> Toast.makeText(activity, "No Connection...", Toast.LENGTH_LONG).show()

            1 -> {
                activity.binding.downloadText.text = "0 Mbps"
                activity.binding.uploadText.text = "0 Mbps"
            }

            else ->{}
        }
    }
}
