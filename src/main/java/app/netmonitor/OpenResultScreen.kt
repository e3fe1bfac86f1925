/*
 * Sends the finished speeds to ResultActivity. Each speed is rounded half-up to two decimals and
 * put under DOWNLOAD_SPEED or UPLOAD_SPEED, then the speed-test screen closes.
 */
package app.netmonitor

import android.content.Intent
import android.view.View
import app.speedtest.SpeedTestResults
import app.speedtest.SpeedTestSample
import com.dornerix.lteonlyapp.activities.ResultActivity
import com.dornerix.lteonlyapp.activities.SpeedTestActivityApp
import java.math.BigDecimal
import java.math.RoundingMode

fun openResultScreen(activity: SpeedTestActivityApp, result: SpeedTestResults, speedResult: SpeedTestSample) {
    activity.binding.testingLayout.visibility = View.VISIBLE
    val intent = Intent(activity, ResultActivity::class.java)
    // Speeds BigDecimal cannot hold (NaN, infinite) are sent as 0
    var downloadSpeed = 0.0
    try {
        // For example, 9.876 becomes 9.88; BigDecimal throws here for NaN or infinity, which
        // leaves 0.0.
        downloadSpeed = BigDecimal(result.downloadSpeed).setScale(2, RoundingMode.HALF_UP).toDouble()
    } catch (e: Exception) {
    }
    intent.putExtra("DOWNLOAD_SPEED", downloadSpeed)
    var uploadSpeed = 0.0
    try {
        uploadSpeed = BigDecimal(speedResult.uploadSpeed).setScale(2, RoundingMode.HALF_UP).toDouble()
    } catch (e: Exception) {
    }
    intent.putExtra("UPLOAD_SPEED", uploadSpeed)
    activity.startActivity(intent)
    // Finishing after startActivity takes the test screen off the back stack, so Back does not
    // return to it.
    activity.finish()
}
