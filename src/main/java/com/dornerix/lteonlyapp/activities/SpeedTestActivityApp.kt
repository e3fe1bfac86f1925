/*
 * Builds the speed test screen. It inflates the layout and binds its views by hand, failing at
 * once with the resource name of the first view it cannot find, then pads the view with id main
 * for the system bars. A stored flag decides whether a native ad loads into the ad frame or the ad
 * card is hidden. It starts a ServerListFetcher, launches nearestServerCoroutine on the IO
 * dispatcher, recolors the gauge's single section and routes start, stop, details and back clicks
 * through ButtonClickHandler codes 0 to 3. The companion maps a speed to a gauge angle and holds
 * two position values shared by every instance.
 */
package com.dornerix.lteonlyapp.activities

import app.databinding.SpeedTestBinding

import app.base.BaseActivity

import app.prefs.AppPrefs

import app.netmonitor.ButtonClickHandler
import app.netmonitor.nearestServerCoroutine

import app.ads.NativeAdUtils

import app.speedtest.ServerListFetcher


import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings

import com.dornerix.lteonlyapp.R
import app.util.AppHelpers
import com.github.anastr.speedviewlib.SpeedView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

import java.text.DecimalFormat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 *
 * Activity that handles The Network Speed Test Functionality of this App.
 */
class SpeedTestActivityApp : BaseActivity() {

    /**
     * Public Java field, so other classes can reach the fetcher; onCreate creates it only when it
     * is still null, then always calls start on it.
     */
    @JvmField
    var speedTestThread: ServerListFetcher? = null
    lateinit var binding: SpeedTestBinding
    @JvmField
    var server: ServerListFetcher? = null
    /**
     * Set in onCreate to the "#.##" pattern, which keeps at most two decimals and drops trailing
     * zeros: 3.14159 formats as "3.14" and 5.0 as "5".
     */
    lateinit var decimalFormat: DecimalFormat

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131492904, null, false)
        // Bind the layout's views, remembering the id of the first missing one
        var missingId = 2131296271
        // The labelled run returns null from the block as soon as one lookup fails, so the binding
        // is built only when every view exists. missingId is updated before each lookup, which
        // leaves it holding the id that failed.
        val binding = run bind@{
            // Some views are looked up only to prove they exist; their references are not kept or
            // passed to the binding.
            if (ViewBindings.findChildViewById(view, 2131296271) as TextView? == null) return@bind null
            missingId = 2131296392
            if (ViewBindings.findChildViewById(view, 2131296392) as MaterialCardView? == null) return@bind null
            missingId = 2131296393
            val adCard = ViewBindings.findChildViewById(view, 2131296393) as MaterialCardView? ?: return@bind null
            missingId = 2131296440
            val backButton = ViewBindings.findChildViewById(view, 2131296440) as ImageButton? ?: return@bind null
            missingId = 2131296524
            if (ViewBindings.findChildViewById(view, 2131296524) as LinearLayout? == null) return@bind null
            missingId = 2131296539
            val startLayout = ViewBindings.findChildViewById(view, 2131296539) as LinearLayout? ?: return@bind null
            missingId = 2131296567
            val downloadText = ViewBindings.findChildViewById(view, 2131296567) as MaterialTextView? ?: return@bind null
            missingId = 2131296636
            val detailsText = ViewBindings.findChildViewById(view, 2131296636) as TextView? ?: return@bind null
            missingId = 2131296683
            val serverNameText = ViewBindings.findChildViewById(view, 2131296683) as TextView? ?: return@bind null
            // The root is not looked up: the inflated view is cast directly, so a root that is not
            // a RelativeLayout throws ClassCastException here instead of reporting a missing id.
            val root = view as RelativeLayout
            missingId = 2131296793
            val topAdFrame = ViewBindings.findChildViewById(view, 2131296793) as FrameLayout? ?: return@bind null
            missingId = 2131296794
            val adFrame = ViewBindings.findChildViewById(view, 2131296794) as FrameLayout? ?: return@bind null
            missingId = 2131296807
            val serverInfoText = ViewBindings.findChildViewById(view, 2131296807) as TextView? ?: return@bind null
            missingId = 2131296808
            if (ViewBindings.findChildViewById(view, 2131296808) as TextView? == null) return@bind null
            missingId = 2131296866
            val startButton = ViewBindings.findChildViewById(view, 2131296866) as ImageButton? ?: return@bind null
            missingId = 2131296870
            val connectingProgress = ViewBindings.findChildViewById(view, 2131296870) as ProgressBar? ?: return@bind null
            missingId = 2131296886
            val stopButton = ViewBindings.findChildViewById(view, 2131296886) as TextView? ?: return@bind null
            missingId = 2131296907
            val gaugeLayout = ViewBindings.findChildViewById(view, 2131296907) as ScrollView? ?: return@bind null
            missingId = 2131296924
            if (ViewBindings.findChildViewById(view, 2131296924) as TextView? == null) return@bind null
            missingId = 2131296965
            val speedView = ViewBindings.findChildViewById(view, 2131296965) as SpeedView? ?: return@bind null
            missingId = 2131297039
            if (ViewBindings.findChildViewById(view, 2131297039) as RelativeLayout? == null) return@bind null
            missingId = 2131297061
            val uploadText = ViewBindings.findChildViewById(view, 2131297061) as MaterialTextView? ?: return@bind null
            // Arguments are positional, so their order must match SpeedTestBinding's constructor;
            // swapping two views of the same type would still compile but would bind the wrong
            // view.
            SpeedTestBinding(
                root, adCard, backButton, startLayout,
                downloadText, detailsText, serverNameText, topAdFrame, adFrame,
                serverInfoText, startButton, connectingProgress, stopButton, gaugeLayout,
                speedView, uploadText
            )
        }
        if (binding == null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        this.binding = binding
        // Edge-to-edge lets content draw behind the status and navigation bars, so the listener
        // below pads the view with id main by the bar sizes and returns the insets unconsumed for
        // its children.
        enableEdgeToEdge()
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        AppHelpers.logEvent(this, "speedtest_screen")
        // Load Native Ad if enabled
        if (AppPrefs.prefs().getBoolean("SPEED_NATIVE_AD", true)) {
            NativeAdUtils.loadNativeAd(this, binding.adFrame, binding.adCard, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
        } else {
            binding.adCard.visibility = View.GONE // Hide ad container
        }

        if (speedTestThread == null) {
            speedTestThread = ServerListFetcher()
        }
        speedTestThread!!.start()

        // Runs on Dispatchers.IO inside lifecycleScope, so it is cancelled when the activity is
        // destroyed; it receives the activity itself.
        lifecycleScope.launch(Dispatchers.IO) { nearestServerCoroutine(this@SpeedTestActivityApp) }

        decimalFormat = DecimalFormat("#.##") // Initialize decimal formatter
        DecimalFormat("#.###")

        AppPrefs.prefs().getBoolean("SPEED_NATIVE_AD", true)

        // Clearing first drops the gauge's existing sections; indexing sections[0] below needs at
        // least one section to remain after makeSection.
        binding.speedView.clearSections()
        binding.speedView.makeSection()

        // Give the first gauge section the accent color
        val section = binding.speedView.sections[0]
        val newColor = Color.parseColor("#1CA3FF")
        section.color = newColor

        // Update the section to apply the color change
        val gauge = section.gauge
        if (gauge != null) {
            gauge.invalidateGauge()
        }

        // One handler class serves all four buttons, and the integer argument is what tells the
        // clicks apart: 0 start, 1 stop, 2 details, 3 back.
        AppPrefs.setClickListener(binding.startButton, ButtonClickHandler(this, 0))
        AppPrefs.setClickListener(binding.stopButton, ButtonClickHandler(this, 1))
        AppPrefs.setClickListener(binding.detailsText, ButtonClickHandler(this, 2))
        AppPrefs.setClickListener(binding.backButton, ButtonClickHandler(this, 3))
    }

    companion object {

        /**
         * Companion fields are process-wide: every instance shares them, and they keep their
         * values across activity recreation for as long as the process lives.
         */
        @JvmField
        var lastPosition = 0

        @JvmField
        var position = 0

        /*
        * Function to convert speed to index to regulate movement of Gauge
        * */
        @JvmStatic
        fun speedToAngle(speed: Double): Int {
            // Piecewise linear, with the pieces meeting at 1→30, 10→90, 30→150, 50→180 and
            // 100→240, and steeper slopes at low speeds. For example, 5 gives 30+5·6=60, 20 gives
            // 90+10·3=120 and 75 gives 180+25·1.2=210. Anything above 100 caps at 240. NaN fails
            // every comparison and so also returns 240, negative speeds give negative values, and
            // toInt truncates toward zero.
            return when {
                speed <= 1 -> (speed * 30).toInt()
                speed <= 10 -> (30 + (speed * 6)).toInt()
                speed <= 30 -> (90 + ((speed - 10) * 3)).toInt()
                speed <= 50 -> (150 + ((speed - 30) * 1.5)).toInt()
                speed <= 100 -> (180 + ((speed - 50) * 1.2)).toInt()
                else -> 240
            }
        }
    }
}
