package app.netmonitor

import android.view.View
import com.dornerix.lteonlyapp.activities.SplashActivity
import kotlinx.coroutines.delay

// Polls until the splash is ready, then swaps the progress indicator for the start button.
suspend fun SplashActivity.awaitReady() {
    // Checks every 100 ms, and waits without end if ready never becomes true.
    while (!ready) {
        delay(100)
    }
    progressIndicator.visibility = View.INVISIBLE
    startButton.visibility = View.VISIBLE
}
