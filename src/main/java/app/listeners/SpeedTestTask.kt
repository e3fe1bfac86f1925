package app.listeners

import android.location.Location
import android.util.Log
import android.view.View
import android.widget.TextView
import app.netmonitor.UiUpdateTask
import app.netmonitor.openResultScreen
import app.speedtest.ServerListFetcher
import app.speedtest.SpeedTestResults
import app.speedtest.SpeedTestSample
import com.dornerix.lteonlyapp.activities.SpeedTestActivityApp
import java.io.IOException

/**
 * The speed test run on its own thread for [activity]; [kind] 9 is the test started from the
 * speed-test screen. It waits for the server list, picks the nearest server, measures latency, then
 * download and upload throughput in [ROUNDS] transfers of [CHUNK] bytes each, moving the gauge and
 * the labels on the UI thread after each one, and ends in ResultActivity. Without a connection it
 * shows "No Connection..." and the "Test again" panel.
 */
class SpeedTestTask(private val activity: SpeedTestActivityApp, private val kind: Int) : Runnable {
    override fun run() {
        activity.runOnUiThread(UiUpdateTask(activity, 1))
        val results = SpeedTestResults()
        val sample = SpeedTestSample()
        try {
            val url = nearestServer() ?: throw IOException("No server list from the speed-test service")
            val latency = (1..3).minOf { nanos { ServerListFetcher.get("$url/latency") } } / 1_000_000
            Log.i(TAG, "Latency to $url: $latency ms")
            var bytes = 0L
            var time = 0L
            repeat(ROUNDS) {
                time += nanos { bytes += download(url) }
                results.downloadSpeed = mbps(bytes, time)
                show(results.downloadSpeed, activity.binding.downloadText)
            }
            bytes = 0L
            time = 0L
            repeat(ROUNDS) {
                time += nanos { bytes += upload(url) }
                sample.uploadSpeed = mbps(bytes, time)
                show(sample.uploadSpeed, activity.binding.uploadText)
            }
        } catch (e: Exception) {
            Log.w(TAG, "Speed test failed", e)
            activity.runOnUiThread(UiUpdateTask(activity, 0))
            activity.runOnUiThread {
                activity.binding.testingLayout.visibility = View.GONE
                activity.binding.finishedLayout.visibility = View.VISIBLE
            }
            return
        }
        activity.runOnUiThread {
            if (!activity.isFinishing) openResultScreen(activity, results, sample)
        }
    }

    /** The URL of the server nearest to the client, or null when the list cannot be had. */
    private fun nearestServer(): String? {
        var state = activity.speedTestThread
        // None yet, or its fetch failed: fetch the list once more.
        if (state == null || !(state.isAlive || state.finished)) {
            state = ServerListFetcher()
            activity.speedTestThread = state
            state.start()
        }
        state.join(WAIT_MS)
        if (!state.finished) return null
        val here = Location("Source")
        here.latitude = state.latitude
        here.longitude = state.longitude
        val nearest = state.servers.keys.minByOrNull { id ->
            val there = Location("Dest")
            there.latitude = state.serverCoordinates[id]!![0].toDouble()
            there.longitude = state.serverCoordinates[id]!![1].toDouble()
            here.distanceTo(there)
        }
        return state.servers[nearest]
    }

    /** Downloads [CHUNK] bytes; returns how many came. */
    private fun download(url: String): Long =
        ServerListFetcher.read(ServerListFetcher.open("$url/download?size=$CHUNK")) { input ->
            var count = 0L
            val buffer = ByteArray(16 * 1024)
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                count += n
            }
            count
        }

    /** Uploads [CHUNK] bytes; returns how many the server counted. */
    private fun upload(url: String): Long {
        val connection = ServerListFetcher.open("$url/upload")
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setFixedLengthStreamingMode(CHUNK)
        connection.outputStream.use { it.write(ByteArray(CHUNK)) }
        return ServerListFetcher.read(connection).trim().toLong()
    }

    /** Moves the gauge to [mbps] and writes it into [label], on the UI thread. */
    private fun show(mbps: Double, label: TextView) {
        SpeedTestActivityApp.lastPosition = SpeedTestActivityApp.position
        SpeedTestActivityApp.position = SpeedTestActivityApp.speedToAngle(mbps)
        val position = SpeedTestActivityApp.position
        activity.runOnUiThread {
            // The gauge's 0..100 stands for speedToAngle's 0..240.
            activity.binding.speedView.speedTo(position * 100f / 240f)
            label.text = activity.decimalFormat.format(mbps) + " Mbps"
        }
    }

    private inline fun nanos(block: () -> Unit): Long {
        val start = System.nanoTime()
        block()
        return System.nanoTime() - start
    }

    private fun mbps(bytes: Long, nanos: Long): Double = bytes * 8000.0 / maxOf(nanos, 1L)

    companion object {
        private const val TAG = "SpeedTestTask"
        const val ROUNDS = 4
        const val CHUNK = 64 * 1024
        const val WAIT_MS = 15_000L
    }
}
