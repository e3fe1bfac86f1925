/*
 * Robolectric tests of the purchase path and of what a stored purchase switches off. Each test
 * first opens the splash screen, then reaches premium entry points or feeds purchase updates
 * straight into SplashCallbacks. Calls to the billing client are counted from its "operation N
 * failed" log lines, so each counted request is expected to fail and log. After a purchase,
 * AppState.isSubscribed() must hold, and the purchase flow, native ad, banner and interstitial
 * must all stay off. The static ad and billing state is cleared both before and after every test.
 */
package com.dornerix.lteonlyapp

import android.os.Looper
import android.view.View
import app.ads.AdLoader2
import app.ads.InterstitialAdState
import app.netmonitor.SplashCallbacks
import app.state.AppState
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.dornerix.lteonlyapp.activities.MainActivity
import com.dornerix.lteonlyapp.activities.NewDashBoardActivity
import com.dornerix.lteonlyapp.activities.SettingActivity
import com.dornerix.lteonlyapp.activities.SplashActivity
import com.google.android.gms.ads.nativead.NativeAdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The purchase flow through the one billing client, and what a purchase changes. */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    /**
     * Reassigned by each open(); hand builds its callbacks on the newest splash.
     */
    private lateinit var splash: SplashActivity

    @Before
    @After
    fun reset() {
        InterstitialAdState.innerInterstitial = null
        InterstitialAdState.splashInterstitial = null
        InterstitialAdState.cappingActive = false
        AppState.billingClient = null
    }

    /**
     * idle() runs only due tasks; idle(1) also moves the clock on a second.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The app is opened at its launcher screen, which creates the billing client. */
    private fun open() {
        splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle(1)
    }

    /** How often the billing client was asked for a purchase flow, and for an acknowledgement. */
    private fun billingCalls(operation: Int) =
        ShadowLog.getLogsForTag("BillingClient").count { it.msg.startsWith("operation $operation failed") }

    /**
     * Hands the splash's callbacks a result code and, when json is not null, one purchase built
     * from it, as a purchase update would.
     */
    private fun hand(code: Int, json: String?) {
        val result = BillingResult.newBuilder().setResponseCode(code).build()
        SplashCallbacks(splash).onPurchasesUpdated(result, json?.let { listOf(Purchase(it, "signature")) })
        idle()
    }

    /** A person's tap, after the app's 500 ms double-tap window. */
    private fun tap(view: View) {
        // Real time is slept past the window, not reset by reflection, so the tap counts.
        Thread.sleep(510)
        view.performClick()
        idle()
    }

    @Test
    fun purchaseMakesTheUserPremium() {
        open()
        // The dashboard sends a non-premium user into the purchase flow; the stand-in answers unpaid.
        Robolectric.buildActivity(NewDashBoardActivity::class.java).setup()
        idle()
        // Opening the dashboard as a non-premium user starts exactly one purchase flow.
        assertEquals(1, billingCalls(2))
        assertFalse(AppState.isSubscribed())
        assertNull(ShadowToast.getTextOfLatestToast())

        // A purchase that is not yet acknowledged is stored, acknowledged once, toasted, and hides
        // the splash's ad container.
        hand(0, """{"purchaseToken":"t","purchaseState":0,"acknowledged":false}""")
        assertTrue(AppState.isSubscribed())
        assertEquals(1, billingCalls(3))
        assertEquals("Subscribed successfully", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, splash.adContainer.visibility)

        // From then on: no purchase flow, no native ad, no banner, no interstitial.
        val held = InterstitialAdState.innerInterstitial
        val dash = Robolectric.buildActivity(NewDashBoardActivity::class.java).setup().get()
        AdLoader2.loadInterstitial(dash)
        idle(1)
        assertEquals(1, billingCalls(2))
        assertEquals(View.GONE, dash.binding.nativeAdCard.visibility)
        assertEquals(View.GONE, dash.binding.bannerContainer.visibility)
        assertNull(InterstitialAdState.splashInterstitial)
        var calls = 0
        AdLoader2.showAdOrContinue(dash) { calls++ }
        AdLoader2.showInterstitial(dash) { calls++ }
        // Both ad entry points skip straight to their continuation, so each runs once: 2 calls.
        assertEquals(2, calls)
        assertSame(held, InterstitialAdState.innerInterstitial)
        open()
        // A fresh splash must not put a native ad into its container.
        assertFalse(splash.adContainer.getChildAt(0) is NativeAdView)
    }

    @Test
    fun everyPremiumEntryStartsThePurchaseFlow() {
        open()
        val dash = Robolectric.buildActivity(NewDashBoardActivity::class.java).setup().get()
        idle()
        tap(dash.binding.speedTestBtn)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(main.findViewById(R.id.netMonitorBtn))
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        tap(settings.getBinding().option0)
        tap(settings.getBinding().option5)
        // Five flows: one when the dashboard opens, plus one for each of the four taps.
        assertEquals(5, billingCalls(2))
        assertFalse(AppState.isSubscribed())
    }

    @Test
    fun updatesOtherThanAPurchaseChangeNothing() {
        open()
        // A failing code with no purchase, purchaseState 4 under code 0, and purchaseState 0 under
        // code 3 each leave the user unsubscribed with no toast.
        hand(1, null)
        hand(0, """{"purchaseToken":"t","purchaseState":4,"acknowledged":false}""")
        hand(3, """{"purchaseToken":"t","purchaseState":0,"acknowledged":false}""")
        assertFalse(AppState.isSubscribed())
        assertNull(ShadowToast.getTextOfLatestToast())
        // An acknowledged purchase is stored without a second acknowledgement.
        hand(0, """{"purchaseToken":"t","purchaseState":0,"acknowledged":true}""")
        assertTrue(AppState.isSubscribed())
        assertEquals(0, billingCalls(3))
    }
}
