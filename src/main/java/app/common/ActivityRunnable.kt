package app.common

import android.app.Activity
import android.net.TrafficStats
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.dornerix.lteonlyapp.R
import com.dornerix.lteonlyapp.activities.MainActivity
import com.dornerix.lteonlyapp.activities.SplashActivity

/**
 * UI work posted to a screen: kind 25 refreshes MainActivity's data monitor once a second, kind 27
 * updates the splash screen after a purchase went through.
 */
class ActivityRunnable(private val activity: Activity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            25 -> {
                val main = activity as MainActivity
                // Traffic since the screen opened, from the device-wide totals.
                val received = TrafficStats.getTotalRxBytes() - main.rxBytesAtStart
                val sent = TrafficStats.getTotalTxBytes() - main.txBytesAtStart
                activity.findViewById<TextView>(R.id.downloadTrafficText).text = MainActivity.formatBytes(received)
                activity.findViewById<TextView>(R.id.uploadTrafficText).text = MainActivity.formatBytes(sent)
                main.scheduleRefresh()
            }
            27 -> {
                val splash = activity as SplashActivity
                // A premium user gets no ads, so the splash ad slot goes away at once.
                splash.adContainer.visibility = View.GONE
                splash.cardView.visibility = View.GONE
                Toast.makeText(splash, "Subscribed successfully", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
