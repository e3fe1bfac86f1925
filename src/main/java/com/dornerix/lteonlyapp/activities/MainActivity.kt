/*
 * Drives the main tool screen: it may load a native ad into a card, shows the logo through Glide,
 * and routes the net monitor, speed test, ping test, traffic monitor and back buttons to MainClick
 * handlers. It also records device-wide received and sent byte totals at start and uses a
 * main-looper Handler to post a delayed ActivityRunnable. formatBytes turns byte counts into B, KB
 * or MB text.
 */
package com.dornerix.lteonlyapp.activities

import app.ads.NativeAdUtils
import android.net.TrafficStats
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.enableEdgeToEdge
import app.base.BaseActivity
import com.dornerix.lteonlyapp.R
import com.bumptech.glide.Glide
import app.util.AppHelpers
import com.google.android.material.card.MaterialCardView
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.listeners.InsetsAndAdListener
import app.netmonitor.MainClick
import androidx.core.view.ViewCompat
import app.prefs.AppPrefs
import app.common.ActivityRunnable

class MainActivity : BaseActivity() {
    lateinit var adContainer: FrameLayout
    var rxBytesAtStart: Long = 0
    var txBytesAtStart: Long = 0
    var handler: Handler? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_main)
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById(R.id.main),
            InsetsAndAdListener(6)
        )

        AppHelpers.logEvent(this, "fourg_screen_main")
        // The ad is on unless MAIN_SCREEN_ADMOB_NATIVE is stored as false; when it is off, the
        // whole card is hidden rather than just its container.
        if (AppPrefs.instance().getBoolean("MAIN_SCREEN_ADMOB_NATIVE",true)) {
            val unifiedAdContainer = findViewById<FrameLayout>(R.id.unifiedAdContainer)
            val admobCard = findViewById<MaterialCardView>(R.id.admobAdCard)
            val nativeAdId = "YOUR_MAIN_NATIVE_AD_UNIT_ID"
            NativeAdUtils.loadNativeAd(this@MainActivity, unifiedAdContainer, admobCard, nativeAdId)
        } else {
            findViewById<View>(R.id.admobAdCard).visibility = View.GONE
        }

        val logoIv = findViewById<ImageView>(R.id.logoIv)

        Glide.with(this@MainActivity).load(R.drawable.signal_logo).into(logoIv)

        adContainer = findViewById(R.id.AdLyt)

        AppPrefs.setClickListener(findViewById(R.id.netMonitorBtn),
            MainClick(this, 0))

        val firebaseAnalytics = Firebase.analytics
        //Data monitor
        rxBytesAtStart = TrafficStats.getTotalRxBytes()
        // Like the rx baseline above, this is a device-wide total since boot from TrafficStats,
        // which returns UNSUPPORTED (-1) on devices without these counters.
        txBytesAtStart = TrafficStats.getTotalTxBytes()
        // The handler must exist before scheduleRefresh runs at the end of onCreate; while it is
        // null, the safe call in scheduleRefresh posts nothing.
        handler = Handler(Looper.getMainLooper())
        AppPrefs.setClickListener(
            findViewById(R.id.speedTestBtn),
            MainClick(this, 1)
        )
        if (!NewDashBoardActivity.interstitialShown && AppPrefs.instance().getBoolean("MAIN_INTER_AD",true)) {
            NewDashBoardActivity.interstitialShown = true
        }

        AppPrefs.setClickListener(
            findViewById<LinearLayout>(R.id.pingTestBtn),
            MainClick(this, 2)
        )
        AppPrefs.setClickListener(
            findViewById<View>(R.id.trafficMonitorBtn),
            MainClick(this, 3)
        )
        scheduleRefresh()
    }



    /**
     * Posts one ActivityRunnable to run a second from now on the main looper, and reattaches the
     * back button listener each time it is called.
     */
    fun scheduleRefresh() {
        handler?.postDelayed(ActivityRunnable(this, 25), 1000)
        AppPrefs.setClickListener(findViewById(R.id.backBtn),
            MainClick(this, 4))
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Uses whole-number division, so values are truncated: 1536 gives 1 KB and 5000000 gives 4
         * MB. Anything below 1024, including negative input, is printed in bytes.
         */
        @JvmStatic
        fun formatBytes(bytes: Long): String {
            return when {
                bytes < 1024 -> "$bytes B"
                bytes < 1024 * 1024 -> "${bytes / 1024} KB"
                else -> "${bytes / (1024 * 1024)} MB"
            }
        }
    }
}
