/*
 * Robolectric tests of the app's ad behaviour. Native, interstitial, banner and app-open ads are
 * driven through real activities and the main looper. Each test then checks views, shown dialogs,
 * or the ad holders in InterstitialAdState, AppOpenManager and NativeAdCache. Settings are
 * switched through AppPrefs keys and RemoteConfigFlags. These holders are static and outlive any
 * activity, so reset clears them around every test. Time moves on only through idle, which runs
 * the main looper's tasks that fall due within the given seconds.
 */
package com.dornerix.lteonlyapp

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import android.graphics.drawable.LayerDrawable
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.startup.InitializationProvider
import app.ads.AdLoader2
import app.ads.BannerAdListener
import app.ads.InnerInterstitialLoadCallback
import app.ads.InterstitialAdState
import app.ads.NativeAdUtils
import app.cache.NativeAdCache
import app.prefs.AppPrefs
import app.remoteconfig.RemoteConfigFlags
import app.state.AppState
import com.dornerix.lteonlyapp.activities.MainActivity
import com.dornerix.lteonlyapp.activities.NewDashBoardActivity
import com.dornerix.lteonlyapp.activities.SplashActivity
import com.dornerix.lteonlyapp.ad_manager.AppOpenManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.shape.MaterialShapeDrawable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** Ads through the stand-in SDK. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * The getter is read fresh on each use, so a test always sees the store AppPrefs holds at that
     * moment.
     */
    private val prefs get() = AppPrefs.getInstance()

    /**
     * Annotated with both Before and After, so static ad state left by an earlier test, even one
     * that failed midway, cannot leak into the next.
     */
    @Before
    @After
    fun reset() {
        InterstitialAdState.innerInterstitial = null
        InterstitialAdState.splashInterstitial = null
        InterstitialAdState.cappingActive = false
        InterstitialAdState.isShowingAd = false
        // Cancels any delayed capping job left over, so it cannot run during a later test.
        InterstitialAdState.cappingJob?.cancel()
        AppOpenManager.appOpenAd = null
        AppOpenManager.adLoadingDialog = null
        RemoteConfigFlags.exitBanner = false
        NativeAdCache.nativeAd = null
        AppState.billingClient = null
    }

    /**
     * idleFor runs every main-looper task due within that many seconds and advances the clock by
     * that amount. With 0 it runs only the tasks already due.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * setup takes the activity through create, start, resume and visible. The trailing idle then
     * runs whatever those callbacks posted.
     */
    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    private fun dashboard() = Robolectric.buildActivity(NewDashBoardActivity::class.java).setup().get().also { idle() }

    /** The colours a background is drawn with (a MaterialButton tints the shape inside its ripple). */
    private fun colours(d: Drawable?): List<Int?> = when (d) {
        is ColorDrawable -> listOf(d.color)
        is MaterialShapeDrawable -> listOf(d.tintList?.defaultColor)
        is DrawableWrapper -> colours(d.drawable)
        is LayerDrawable -> (0 until d.numberOfLayers).flatMap { colours(d.getDrawable(it)) }
        else -> emptyList()
    }

    @Test
    fun nativeSlotFollowsItsFlagAndPremiumAndTakesCtaColor() {
        // The colour is stored as six hex digits with no alpha. The assertion below expects the
        // opaque ARGB int 0xFFFF8800, so a colour without alpha must come out fully opaque.
        prefs.putString("AD_CTA_COLOR", "#FF8800")
        var screen = main()
        // The slot's first child must be the inflated NativeAdView. If the slot is empty, the cast
        // throws and the test fails.
        val ad = screen.findViewById<FrameLayout>(R.id.unifiedAdContainer).getChildAt(0) as NativeAdView
        assertEquals("Ad YOUR_MAIN_NATIVE_AD_UNIT_ID", (ad.headlineView as TextView).text)
        // The CTA background may be a ripple or layer wrapping a shape. colours flattens it, so
        // the colour only has to appear somewhere inside it.
        assertTrue(0xFFFF8800.toInt() in colours(ad.callToActionView!!.background))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.admobAdCard).visibility)

        // The flag false, then true for a premium user: the slot stays hidden and empty.
        for (premium in listOf(false, true)) {
            // Both keys take the same value on each pass, and a new activity is built so that
            // setup reads the values just written.
            prefs.putBoolean("MAIN_SCREEN_ADMOB_NATIVE", premium)
            prefs.putBoolean("isSubscribed", premium)
            screen = main()
            assertEquals(View.GONE, screen.findViewById<View>(R.id.admobAdCard).visibility)
            assertEquals(0, screen.findViewById<FrameLayout>(R.id.unifiedAdContainer).childCount)
        }
    }

    @Test
    fun interstitialsBetweenScreensWithCapping() {
        prefs.putBoolean("is_FIRST_TIME", false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advances 20 seconds of looper time, after which an inner interstitial must be held.
        idle(20)
        assertNotNull(InterstitialAdState.innerInterstitial)
        splash.startButton.performClick()
        idle()
        // The splash ad was shown and dismissed, then the dashboard opened; the next ad is loaded.
        assertNull(InterstitialAdState.innerInterstitial)
        // The newly loaded splash-slot ad is kept so later steps can check by identity whether it
        // was left alone or replaced.
        val next = InterstitialAdState.splashInterstitial!!
        // The dashboard is built from the very intent the splash started, so it gets the same
        // extras it would get in the app.
        val dash = Robolectric.buildActivity(NewDashBoardActivity::class.java, shadowOf(splash).nextStartedActivity)
            .setup().get()
        idle()
        // Dialog counts below are taken against this baseline, because dialogs from earlier
        // screens stay in ShadowDialog's list.
        val shown = ShadowDialog.getShownDialogs().size

        // Within INTER_CAPPING: the exit dialog comes at once, the held ad stays.
        dash.onBackPressed()
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size)
        // The dialog is dismissed and the looper idled before the identity check, so that no
        // posted task can show the held ad afterwards.
        ShadowDialog.getLatestDialog().dismiss()
        idle()
        assertSame(next, InterstitialAdState.splashInterstitial)

        // After it: the held ad is shown first, the dialog comes once after it, and another loads.
        idle(36)
        // Straight after this back press the count is still baseline plus one, from the first exit
        // dialog. The new exit dialog appears only after idle, which makes it baseline plus two.
        dash.onBackPressed()
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size)
        idle()
        assertEquals(shown + 2, ShadowDialog.getShownDialogs().size)
        assertNotNull(InterstitialAdState.splashInterstitial)
        // assertNotSame shows that a new ad object was loaded in place of the one just shown.
        assertNotSame(next, InterstitialAdState.splashInterstitial)
    }

    @Test
    fun innerAdIsShownBeforeTheSplashSlotAndContinuesOnce() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        // Loads an inner interstitial while the splash slot already holds one, so both are present
        // before showAdOrContinue.
        AdLoader2.loadInterstitial(splash)
        idle()
        val held = InterstitialAdState.splashInterstitial!!
        assertNotNull(InterstitialAdState.innerInterstitial)
        var calls = 0
        AdLoader2.showAdOrContinue(splash) { calls++ }
        // calls stays 0 straight after the call because the continuation waits for the shown ad to
        // be dismissed during the idle below. After that it has run exactly once, the inner ad is
        // used up, and the splash-slot ad is still the same object.
        assertEquals(0, calls)
        idle()
        assertEquals(1, calls)
        assertNull(InterstitialAdState.innerInterstitial)
        assertSame(held, InterstitialAdState.splashInterstitial)
    }

    @Test
    fun bannersFollowTheirFlags() {
        // The first pass runs with both banner flags on. The end of the loop body turns both off
        // for the second pass.
        prefs.putBoolean("BANNER_ON", true)
        RemoteConfigFlags.exitBanner = true
        for (on in listOf(true, false)) {
            val dash = dashboard()
            val banner = dash.binding.bannerContainer
            assertEquals(if (on) View.VISIBLE else View.GONE, banner.visibility)
            // On means exactly one child and that child is an AdView. Off means the container is
            // GONE and holds no AdView.
            assertEquals(on, banner.childCount == 1 && banner.getChildAt(0) is AdView)
            dash.onBackPressed()
            idle()
            // The exit dialog is the latest one after the back press. When on, its exitBannerFrame
            // must hold a single AdView that itself has one child.
            val exitBanner = ShadowDialog.getLatestDialog().findViewById<FrameLayout>(R.id.exitBannerFrame)
            assertEquals(on, exitBanner.childCount == 1 && (exitBanner.getChildAt(0) as AdView).childCount == 1)
            prefs.putBoolean("BANNER_ON", false)
            RemoteConfigFlags.exitBanner = false
        }
    }

    @Test
    fun appOpenAdOnReturnToForeground() {
        // A phone starts the manifest's androidx.startup provider (ProcessLifecycleOwner); Robolectric does not.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The splash is torn down only after MainActivity is running, so main stays the one
        // started activity.
        splash.pause().stop().destroy()
        idle(1)
        // Dialogs are matched to a screen through their ContextWrapper's base context, so dialogs
        // of the splash and of main are counted separately.
        fun on(screen: Activity) = ShadowDialog.getShownDialogs().filter { (it.context as ContextWrapper).baseContext === screen }
        fun adDialogs() = on(main.get())
        // ProcessLifecycleOwner sends its stop event after a short delay. idle(1) lets that event
        // go out before main restarts, so each call is a real trip to the background and back.
        fun homeAndBack() {
            main.pause().stop()
            idle(1)
            main.restart().resume()
        }
        // Opening the app at the splash and going on shows none; coming back does.
        assertEquals(0, on(splash.get()).size + adDialogs().size)
        // Earlier logs are cleared so the "Ad showed." check only sees what happens after the
        // return.
        ShadowLog.clear()
        homeAndBack()
        // single() also requires that exactly one dialog was shown on main. It is showing on
        // return and closed one second later.
        assertTrue(adDialogs().single().isShowing)
        idle(1)
        assertFalse(adDialogs().single().isShowing)
        assertTrue(ShadowLog.getLogsForTag("app_ad_log").any { it.msg == "Ad showed." })
        // The held app-open ad is null once it has been shown.
        assertNull(AppOpenManager.appOpenAd)

        // Neither of the next two returns may show a dialog: the first happens while another ad is
        // marked as showing, and the second happens for a subscriber. The final count of 1 is
        // still the dialog from the first return.
        InterstitialAdState.isShowingAd = true
        homeAndBack()
        InterstitialAdState.isShowingAd = false
        prefs.putBoolean("isSubscribed", true)
        homeAndBack()
        idle(1)
        assertEquals(1, adDialogs().size)
    }

    @Test
    fun failedLoadsLeaveTheScreenAsItWas() {
        val screen = main()
        val slot = screen.findViewById<FrameLayout>(R.id.unifiedAdContainer)
        // The ad already placed in the slot during setup must stay the slot's only child after the
        // failed load.
        val ad = slot.getChildAt(0)
        // A native, an interstitial and a banner load are all started before one idle, so all
        // their results are handled together before the assertions.
        NativeAdUtils.loadNativeAd(screen, slot, screen.findViewById(R.id.admobAdCard), "")
        InterstitialAd.load(screen, "", AdRequest.Builder().build(), InnerInterstitialLoadCallback(screen))
        // The frame starts GONE and empty, and the banner listener must leave it that way.
        val frame = FrameLayout(screen).apply { visibility = View.GONE }
        AdView(screen).apply { adListener = BannerAdListener(screen, frame, this); adUnitId = "" }
            .loadAd(AdRequest.Builder().build())
        idle()
        assertSame(ad, slot.getChildAt(0))
        assertEquals(1, slot.childCount)
        assertNull(InterstitialAdState.splashInterstitial)
        assertEquals(View.GONE, frame.visibility)
        assertEquals(0, frame.childCount)
        var calls = 0
        // With no interstitial held, the continuation runs immediately and exactly once, with no
        // idle needed.
        AdLoader2.showAdOrContinue(screen) { calls++ }
        assertEquals(1, calls)
    }
}
