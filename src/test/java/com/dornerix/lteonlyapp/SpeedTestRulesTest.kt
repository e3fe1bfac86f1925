package com.dornerix.lteonlyapp

import android.os.Looper
import android.view.View
import app.ads.InterstitialAdState
import app.prefs.AppPrefs
import app.remoteconfig.SpeedTestState
import com.dornerix.lteonlyapp.SpeedTestTest.Companion.tap
import com.dornerix.lteonlyapp.SpeedTestTest.Companion.waitFor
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

@RunWith(RobolectricTestRunner::class)
class SpeedTestRulesTest {
    private val server = SpeedTestServer(0).addServer("Near", "Next door", 0.0, 0.0)

    @Before
    fun setUp() {
        InterstitialAdState.innerInterstitial = null
        InterstitialAdState.splashInterstitial = null
        InterstitialAdState.interstitialLoaded = false
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun gaugePositionFollowsEachSpeedRangeAndStaysAtTheEndAbove100Mbps() {
        assertEquals(15, speedToAngle(0.5))
        assertEquals(60, speedToAngle(5.0))
        assertEquals(120, speedToAngle(20.0))
        assertEquals(165, speedToAngle(40.0))
        assertEquals(210, speedToAngle(75.0))
        assertEquals(240, speedToAngle(100.0))
        assertEquals(240, speedToAngle(2500.0))
    }

    @Test
    fun serverDownShowsNoConnectionAndTestAgainRunsOnceItIsUp() {
        val down = ServerSocket(0).use { "http://127.0.0.1:${it.localPort}" }
        AppPrefs.prefs().putString(SpeedTestState.SETTING, down)
        val screen = Robolectric.buildActivity(SpeedTestActivityApp::class.java).setup().get()
        val b = screen.binding
        tap(b.detailsText)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitFor { ShadowToast.getTextOfLatestToast() == "No Connection..." }
        waitFor { b.finishedLayout.visibility == View.VISIBLE }
        assertEquals(View.GONE, b.testingLayout.visibility)
        assertFalse(screen.isFinishing)

        server.start()
        AppPrefs.prefs().putString(SpeedTestState.SETTING, server.address())
        tap(b.stopButton)
        assertEquals(View.VISIBLE, b.testingLayout.visibility)
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(ResultActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun backLeavesTheSpeedTest() {
        AppPrefs.prefs().putString(SpeedTestState.SETTING, server.start().address())
        val screen = Robolectric.buildActivity(SpeedTestActivityApp::class.java).setup().get()
        tap(screen.binding.backButton)
        assertTrue(screen.isFinishing)
    }
}
