package app.netmonitor

import com.dornerix.lteonlyapp.activities.SplashActivity
import kotlinx.coroutines.delay

suspend fun SplashActivity.runProgress() {
    delay(3000)
    // After 3 s, cancels initJob if it is still set, then shows full progress; the Start button
    // comes once the posted steps have reached 100%.
    initJob?.cancel(null)
    progressIndicator.setProgress(100)
    awaitReady()
}
