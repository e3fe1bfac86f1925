/*
 * Robolectric tests of the speed-test screen against a SpeedTestServer on this machine, with the
 * app's server-list setting pointed at it before each test. The measurement runs on threads, so
 * tests sleep in real time before taps and pump the main looper while polling for results. A
 * completed test must open ResultActivity with both speeds, then finish. Other tests check the
 * result screen's buttons, the speed-to-angle mapping, and recovery after a connection failure.
 */
package com.dornerix.lteonlyapp

import android.content.Intent
import android.os.Looper
import android.view.View
import app.ads.InterstitialAdState
import app.listeners.SpeedTestTask
import app.prefs.AppPrefs
import app.speedtest.ServerListFetcher
import com.dornerix.lteonlyapp.activities.ResultActivity
import com.dornerix.lteonlyapp.activities.SpeedTestActivityApp
import com.dornerix.lteonlyapp.activities.SpeedTestActivityApp.Companion.speedToAngle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import speedtestservice.SpeedTestServer
import java.net.ServerSocket
import java.time.Duration

/** The speed test against the stand-in service on this machine, its rules, and its result screen. */
@RunWith(RobolectricTestRunner::class)
class SpeedTestTest {
    /**
     * The device stands at 52.1, 13.0, 0.1° of latitude from "Near", about 11 km, and hundreds of
     * kilometres from "Far", so "Near" must be chosen.
     */
    private val server = SpeedTestServer(0).addServer("Far", "Elsewhere", 48.0, 2.0)
        .addServer("Near", "Next door", 52.0, 13.0).apply { latitude = 52.1; longitude = 13.0 }

    @Before
    fun setUp() {
        // The setting is written after start and points the app at this server's address.
        server.start()
        AppPrefs.prefs().putString(ServerListFetcher.SETTING, server.address())
        InterstitialAdState.innerInterstitial = null
        InterstitialAdState.splashInterstitial = null
        InterstitialAdState.cappingActive = false
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun speedTestMeasuresTheNearestServerAndShowsTheResult() {
        val screen = Robolectric.buildActivity(SpeedTestActivityApp::class.java).setup().get()
        val b = screen.binding
        waitFor { b.serverNameText.text == "Near" }
        assertEquals("Next door (11 km)", b.serverInfoText.text.toString())

        tap(b.detailsText)
        // "Connecting" and the spinner show at once, before any network work.
        assertEquals("Connecting", b.detailsText.text.toString())
        assertEquals(View.VISIBLE, b.connectingProgress.visibility)
        // Three seconds of clock move the screen from the start layout to the gauge.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(View.GONE, b.startLayout.visibility)
        assertEquals(View.VISIBLE, b.gaugeLayout.visibility)

        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        val result = shadowOf(screen).nextStartedActivity
        assertEquals(ResultActivity::class.java.name, result.component!!.className)
        val down = result.getDoubleExtra("DOWNLOAD_SPEED", 0.0)
        val up = result.getDoubleExtra("UPLOAD_SPEED", 0.0)
        assertTrue("$down $up", down > 0 && up > 0)
        // The download speed must already be rounded to two decimals.
        assertEquals(Math.round(down * 100) / 100.0, down, 0.0) // two decimals
        // Both sides are Long; the server must have received every upload round in full.
        assertEquals(SpeedTestTask.ROUNDS * SpeedTestTask.CHUNK.toLong(), server.uploaded.get())
        assertTrue(screen.isFinishing)
        // The labels and the gauge followed the measurement.
        assertTrue(b.uploadText.text.endsWith(" Mbps") && b.uploadText.text != "0 Mbps")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The gauge takes the angle scaled by 100/240: a position of 120 would give 50.
        assertEquals(SpeedTestActivityApp.position * 100f / 240f, b.speedView.speed, 0.01f)
        assertTrue(b.speedView.speed > 0)
    }

    @Test
    fun resultShowsTheSpeedsAndLeadsBackToTheSpeedTest() {
        val intent = Intent().putExtra("DOWNLOAD_SPEED", 87.46).putExtra("UPLOAD_SPEED", 12.5)
        val result = Robolectric.buildActivity(ResultActivity::class.java, intent).setup().get()
        // The speeds are printed as given, with no padding: 12.5 stays "12.5".
        assertEquals("87.46 Mbps", result.getBinding().downloadText.text.toString())
        assertEquals("12.5 Mbps", result.getBinding().uploadText.text.toString())
        tap(result.getBinding().homeButton)
        assertEquals(SpeedTestActivityApp::class.java.name, shadowOf(result).nextStartedActivity.component!!.className)
        // Home and "test again" both start the speed test anew and close the result.
        assertTrue(result.isFinishing)

        val again = Robolectric.buildActivity(ResultActivity::class.java, intent).setup().get()
        tap(again.getBinding().testAgainButton)
        assertEquals(SpeedTestActivityApp::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        assertTrue(again.isFinishing)
    }

    @Test
    fun gaugePositionFollowsEachSpeedRangeAndStaysAtTheEndAbove100Mbps() {
        // Each checked speed maps to one angle: 0.5 to 15, 5 to 60, 20 to 120, 40 to 165, 75 to
        // 210, and 100 to 240.
        assertEquals(15, speedToAngle(0.5))
        assertEquals(60, speedToAngle(5.0))
        assertEquals(120, speedToAngle(20.0))
        assertEquals(165, speedToAngle(40.0))
        assertEquals(210, speedToAngle(75.0))
        assertEquals(240, speedToAngle(100.0))
        // Speeds above 100 stay at 240.
        assertEquals(240, speedToAngle(2500.0))
    }

    @Test
    fun serverDownShowsNoConnectionAndTestAgainRunsOnceItIsUp() {
        // The socket is closed as soon as its free port is read, so connecting there is refused.
        val down = ServerSocket(0).use { "http://127.0.0.1:${it.localPort}" }
        AppPrefs.prefs().putString(ServerListFetcher.SETTING, down)
        val screen = Robolectric.buildActivity(SpeedTestActivityApp::class.java).setup().get()
        val b = screen.binding
        tap(b.detailsText)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitFor { ShadowToast.getTextOfLatestToast() == "No Connection..." }
        waitFor { b.finishedLayout.visibility == View.VISIBLE }
        assertEquals(View.GONE, b.testingLayout.visibility)
        // A failed test leaves the screen open on its finished layout.
        assertFalse(screen.isFinishing)

        AppPrefs.prefs().putString(ServerListFetcher.SETTING, server.address())
        // The stop button acts as "test again" once the setting points to the live server, and the
        // testing layout returns at once.
        tap(b.stopButton)
        assertEquals(View.VISIBLE, b.testingLayout.visibility)
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(ResultActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun backLeavesTheSpeedTest() {
        val screen = Robolectric.buildActivity(SpeedTestActivityApp::class.java).setup().get()
        // setUp cleared the interstitial state, so back finishes the screen at once.
        tap(screen.binding.backButton)
        assertTrue(screen.isFinishing)
    }

    companion object {
        /** Lets the main looper run while the speed test's threads work, for at most 10 s. */
        fun waitFor(done: () -> Boolean) {
            // 500 rounds of 20 ms, about 10 s, with the main looper pumped before each check.
            repeat(500) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return
                Thread.sleep(20)
            }
            throw AssertionError("timed out")
        }

        /** A person's tap: after the app's shared 500 ms double-tap window. */
        fun tap(view: View) {
            // 600 ms keeps a margin over the 500 ms window, since earlier taps may have been
            // close.
            Thread.sleep(600)
            view.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
