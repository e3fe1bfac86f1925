package example

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.prefs.AppPrefs
import app.speedtest.ServerListFetcher
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import speedtestservice.SpeedTestServer
import java.time.Duration

/**
 * The host's part of starting the app, as a phone does it: Robolectric has created the manifest's
 * application class; this starts the launcher activity, lets the main looper run and prints the screen.
 * Run it with the command in README.md.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        // The speed-test service: the stand-in server on 127.0.0.1, and the app's setting pointed at it.
        val speedTest = SpeedTestServer(0).addServer("Local server", "This machine", 0.0, 0.0).start()
        AppPrefs.prefs().putString(ServerListFetcher.SETTING, speedTest.address())
        println("Speed-test service: ${speedTest.address()}")
        try {
            launch()
        } finally {
            speedTest.stop()
        }
    }

    private fun launch() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val name = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo.name
        val activity = Robolectric.buildActivity(Class.forName(name).asSubclass(android.app.Activity::class.java), launch).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(System.getProperty("seconds", "20").toLong()))
        println("Screen: ${activity.javaClass.name}")
        print(activity.window.decorView, "  ")
    }

    private fun print(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        when {
            view is Button -> println("$indent[${view.text}]")
            view is TextView && view.text.isNotBlank() -> println("$indent${view.text}")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), indent)
    }
}
