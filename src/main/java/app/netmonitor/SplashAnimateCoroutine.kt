/*
 * Drives the splash progress bar. It posts 101 delayed steps that update the indicator and the
 * percentage text, waits, then swaps the indicator for the start button.
 */
package app.netmonitor

import android.os.Handler
import android.view.View
import com.dornerix.lteonlyapp.activities.SplashActivity
import kotlinx.coroutines.delay

suspend fun SplashActivity.animateProgress() {
    progressIndicator.progress = 0
    // Schedules one progress step every 180 ms, from 0 to 100.
    for (i in 0..100) {
        Handler().postDelayed({
            index1++
            progressIndicator.progress = i
            text.text = "$i" + "%"
        }, (i * (15 + 165)).toLong())
    }
    // 18000 ms equals 100 × 180 ms, the offset of the last posted step.
    delay(18000)
    progressIndicator.visibility = View.INVISIBLE
    startButton.visibility = View.VISIBLE
}
