/*
 * Drives the dashboard, MainActivity, the how-to pager and the settings screen under Robolectric,
 * checking which screen each control starts, how night mode and the IS_DARK preference flip, how
 * the usage-access app-op decides the data-usage path, and how often the billing client reports
 * back. Every test starts from the state set in reset(): ad state cleared, resume counter zeroed,
 * night mode off and a fresh billing client whose listener appends each response code to billing.
 * Taps go through click(), which clears the app's static double-tap window, clicks and drains the
 * main looper. After that, started intents, dialogs and toasts are read back through Robolectric
 * shadows.
 */
package com.dornerix.lteonlyapp

import Z0.a_2
import android.app.Activity
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdLoader2
import app.ads.InterstitialAdState
import app.feature.FlagViewHolder
import app.prefs.AppPrefs
import app.state.AppState
import com.android.billingclient.api.PurchasesUpdatedListener
import com.dornerix.lteonlyapp.activities.LanguageActivity
import com.dornerix.lteonlyapp.activities.MainActivity
import com.dornerix.lteonlyapp.activities.NewDashBoardActivity
import com.dornerix.lteonlyapp.activities.SettingActivity
import com.dornerix.lteonlyapp.activities.SignalStrengthActivityApp
import com.dornerix.lteonlyapp.activities.SpeedTestActivityApp
import com.dornerix.lteonlyapp.activities.ViewpagerActivity
import com.dornerix.lteonlyapp.activities.data_usage.DataUsageActivity
import com.dornerix.lteonlyapp.activities.sim_info.SimInfoActivityApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowTrafficStats
import java.time.Duration
import kotlin.jvm.internal.Ref

/** The dashboard and the screens it opens. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    /**
     * The Robolectric application; tests change its package manager and app-ops service through
     * shadows.
     */
    private val app = RuntimeEnvironment.getApplication()
    /** Response codes the billing client hands its purchases listener: 3 = BILLING_UNAVAILABLE (unpaid). */
    private val billing = mutableListOf<Int>()

    @Before
    fun reset() {
        // Static ad state and the dashboard's resume counter outlive a test, so they are cleared
        // to keep a leftover interstitial from taking over a click or Back press.
        InterstitialAdState.innerInterstitial = null
        InterstitialAdState.splashInterstitial = null
        InterstitialAdState.cappingActive = false
        NewDashBoardActivity.resumeCount = 0
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO) // as SplashActivity sets it for IS_DARK false
        // The client SplashActivity keeps in AppState, here with a listener that records the answers.
        AppState.billingClient = a_2(null, app, PurchasesUpdatedListener { r, _ -> billing += r.responseCode })
    }

    @After
    fun after() {
        // The click window is static, so it is zeroed again here so the next test's first tap is
        // not ignored.
        clickWindow().element = 0
        // Drops the client built in reset() so its recording listener is not kept by later tests.
        AppState.billingClient = null
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
    }

    /**
     * Runs every task already due on the main looper without moving the clock, so clicks that post
     * work finish before the asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Reads the static lastClickTime field of AppPrefs by reflection; it is a Ref.LongRef whose
     * element is the time of the last accepted tap, so writing 0 puts the next tap outside the
     * window.
     */
    private fun clickWindow() =
        AppPrefs::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.get(null) as Ref.LongRef

    /** A person's tap, the app's shared 500 ms double-tap window having passed. */
    private fun click(v: View) {
        // Zeroing the stored time makes the window count as passed straight away, without
        // sleeping; performClick returns true only when a click listener is set, so the assert
        // also catches a view with no handler.
        clickWindow().element = 0
        assertTrue(v.performClick())
        idle()
    }

    /**
     * Removes and returns the oldest intent the activity started, so each call uses up one start;
     * null when nothing was started since the last read.
     */
    private fun next(a: Activity): Intent? = shadowOf(a).nextStartedActivity
    /**
     * Null both when nothing was started and when the intent names only an action, such as the
     * usage-access settings intent.
     */
    private fun opened(a: Activity): String? = next(a)?.component?.className
    /**
     * The drawable resource the view's current image was inflated from, for comparing with
     * R.drawable ids.
     */
    private fun iconOf(v: ImageView) = shadowOf(v.drawable).createdFromResId

    /**
     * Sets the usage-stats app-op for this app's uid and package; the tests switch it between
     * allowed and not allowed to steer the data-usage path.
     */
    private fun usageAccess(mode: Int) {
        val ops = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, app.applicationInfo.uid, app.packageName, mode)
    }

    /**
     * setup() creates, starts and resumes the activity, and idle() then runs whatever it posted
     * while doing so.
     */
    private fun dashboard(): ActivityController<NewDashBoardActivity> =
        Robolectric.buildActivity(NewDashBoardActivity::class.java).setup().also { idle() }

    @Test
    fun cardsOpenTheirScreens_nonPremiumGetsUnpaidPremiumFlow() {
        // With access allowed, rateBtn opens DataUsageActivity directly instead of asking first.
        usageAccess(AppOpsManager.MODE_ALLOWED)
        val dash = dashboard().get()
        assertEquals(listOf(3), billing) // onCreate: not premium, so the purchase flow starts
        val b = dash.binding
        // Each pair is a card and the screen it has to start; opened() uses up one intent per
        // click, so a missing or extra start fails at that pair.
        for ((card, screen) in listOf(
            b.notificationBtn to SignalStrengthActivityApp::class.java, b.lteOnlyBtn to SpeedTestActivityApp::class.java,
            b.dataUsageBtn to SimInfoActivityApp::class.java, b.rateBtn to DataUsageActivity::class.java,
            b.settingsBtn to MainActivity::class.java, b.featureBtn to ViewpagerActivity::class.java,
            b.networkInfoBtn to SettingActivity::class.java)) {
            click(card)
            assertEquals(screen.name, opened(dash))
        }
        // speedTestBtn starts no screen; it runs the purchase flow again, which adds a second 3,
        // and the user is still not subscribed.
        click(b.speedTestBtn)
        assertNull(next(dash))
        assertEquals(listOf(3, 3), billing)
        assertFalse(AppState.isSubscribed())
    }

    @Test
    fun themeIconFlipsNightModeAndStoresIsDark() {
        // The controller is kept because the theme switch recreates the activity, and ctl.get()
        // then returns the new instance.
        val ctl = dashboard()
        click(ctl.get().binding.themeIcon)
        // The default passed to getBoolean is the opposite of the expected value, so a missing key
        // would fail the assert.
        assertTrue(AppPrefs.prefs().getBoolean("IS_DARK", false))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The dashboard is recreated in the new mode; ctl.get() is the screen shown now.
        assertEquals(R.drawable.ic_light, iconOf(ctl.get().binding.themeIcon))
        // A second tap writes IS_DARK false, returns to MODE_NIGHT_NO and, after another
        // recreation, shows the dark icon again.
        click(ctl.get().binding.themeIcon)
        assertFalse(AppPrefs.prefs().getBoolean("IS_DARK", true))
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        assertEquals(R.drawable.ic_dark, iconOf(ctl.get().binding.themeIcon))
    }

    @Test
    fun withoutUsageAccess_okOpensSettings_nextResumeOpensDataUsageOnce() {
        // Access is denied, so rateBtn shows a dialog and starts nothing.
        usageAccess(AppOpsManager.MODE_IGNORED)
        val ctl = dashboard()
        val dash = ctl.get()
        click(dash.binding.rateBtn)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertNull(next(dash))
        // The positive button sends the user to the system usage-access settings instead of the
        // data-usage screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, next(dash)?.action)
        usageAccess(AppOpsManager.MODE_ALLOWED) // granted in the settings screen
        // Leaving for settings and coming back is replayed as pause, stop, restart, start and
        // resume; access is now allowed, so the dashboard opens DataUsageActivity by itself.
        ctl.pause().stop().restart().start().resume()
        idle()
        assertEquals(DataUsageActivity::class.java.name, opened(dash))
        // A second resume starts nothing, so the pending open fires only once.
        ctl.pause().resume()
        idle()
        assertNull(next(dash))
    }

    @Test
    fun cancelShowsDeclined_andResumeWithoutAccessAsksAgain() {
        // MODE_DEFAULT takes the same path as a denial here: rateBtn still shows the request
        // dialog.
        usageAccess(AppOpsManager.MODE_DEFAULT)
        val ctl = dashboard()
        click(ctl.get().binding.rateBtn)
        // Cancelling the dialog, rather than pressing a button, shows the declined toast and
        // starts nothing.
        ShadowDialog.getLatestDialog().cancel()
        idle()
        assertEquals("Permission Declined", ShadowToast.getTextOfLatestToast())
        assertNull(next(ctl.get()))
        // The first dialog is kept so the next check can tell a newly built dialog from the old
        // one.
        val first = ShadowDialog.getLatestDialog()
        // Resuming while access is still missing shows a new dialog instance.
        ctl.pause().resume()
        idle()
        val again = ShadowDialog.getLatestDialog()
        assertTrue(again !== first && again.isShowing)
    }

    @Test
    fun backShowsExitDialog_shortcutsStayAndExit() {
        usageAccess(AppOpsManager.MODE_ALLOWED)
        val dash = dashboard().get()
        // Loading an interstitial before Back makes the exit path show the ad first.
        AdLoader2.loadInterstitial(dash) // an interstitial is ready when Back is pressed
        idle()
        dash.onBackPressed()
        // No dialog exists straight after Back; the exit dialog only appears once the looper runs
        // after the ad.
        assertNull(ShadowDialog.getLatestDialog()) // the ad shows first
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Each shortcut card on the exit dialog starts its screen; access is allowed, so the
        // data-usage card opens directly.
        for ((id, screen) in listOf(R.id.dataUsageCard to DataUsageActivity::class.java,
            R.id.signalCard to SignalStrengthActivityApp::class.java, R.id.speedTestCard to SpeedTestActivityApp::class.java,
            R.id.simInfoCard to SimInfoActivityApp::class.java)) {
            click(dialog.findViewById(id))
            assertEquals(screen.name, opened(dash))
        }
        // Stay closes the dialog and keeps the dashboard open.
        click(dialog.findViewById(R.id.stayButton))
        assertFalse(dialog.isShowing)
        assertFalse(dash.isFinishing)
        // A second Back brings up a new exit dialog, and its exit button finishes the dashboard.
        dash.onBackPressed()
        idle()
        click(ShadowDialog.getLatestDialog().findViewById(R.id.exitButton))
        assertTrue(dash.isFinishing)
    }

    @Test
    fun exitDataUsageWithoutAccessAsksFirst() {
        // With access denied, the exit dialog's data-usage card takes the ask-first path.
        usageAccess(AppOpsManager.MODE_IGNORED)
        val dash = dashboard().get()
        dash.onBackPressed()
        idle()
        val exit = ShadowDialog.getLatestDialog()
        click(exit.findViewById(R.id.dataUsageCard))
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, next(dash)?.action)
        // The same exit dialog is used again: the card asks again, and cancelling gives the
        // declined toast.
        click(exit.findViewById(R.id.dataUsageCard))
        ShadowDialog.getLatestDialog().cancel()
        idle()
        assertEquals("Permission Declined", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun lteButtonsOpenRadioInfo_premiumHowToBack() {
        val settings = ComponentName("com.android.settings", "com.android.settings.RadioInfo")
        val phone = ComponentName("com.android.phone", "com.android.phone.settings.RadioInfo")
        // Both components are registered with a MAIN/DEFAULT filter so that intents aimed at them
        // resolve.
        for (c in listOf(settings, phone)) { // the phone's RadioInfo screens
            shadowOf(app.packageManager).addActivityIfNotPresent(c)
            shadowOf(app.packageManager).addIntentFilterForActivity(c, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
        // With checkActivities(true), starting an intent that resolves to no activity throws, as
        // on a device; here both resolve.
        shadowOf(app).checkActivities(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // pingTestBtn goes to the settings RadioInfo and trafficMonitorBtn to the phone RadioInfo.
        click(main.findViewById(R.id.pingTestBtn))
        assertEquals(settings, next(main)?.component)
        click(main.findViewById(R.id.trafficMonitorBtn))
        assertEquals(phone, next(main)?.component)
        // netMonitorBtn starts the purchase flow; it is the first flow on this screen, so billing
        // holds one 3.
        click(main.findViewById(R.id.netMonitorBtn))
        assertEquals(listOf(3), billing)
        click(main.findViewById(R.id.speedTestBtn))
        assertEquals(ViewpagerActivity::class.java.name, opened(main))
        // The back button finishes MainActivity.
        click(main.findViewById(R.id.backBtn))
        assertTrue(main.isFinishing)
    }

    @Test
    fun phoneWithoutRadioInfoShowsToast() {
        // Nothing is registered, so both RadioInfo starts fail; each button shows the same toast
        // and the screen stays open.
        shadowOf(app).checkActivities(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        for (id in listOf(R.id.pingTestBtn, R.id.trafficMonitorBtn)) {
            // The toast record is cleared each time so the assert sees only this button's toast.
            ShadowToast.reset()
            click(main.findViewById(id))
            assertEquals("Sorry! it seems that your phone doesn't support this feature", ShadowToast.getTextOfLatestToast())
        }
        assertFalse(main.isFinishing)
    }

    @Test
    fun dataMonitorRefreshesEverySecond() {
        // The totals are set before setup, so the screen reads them as its starting point and
        // later shows only what was added since.
        ShadowTrafficStats.setTotalRxBytes(5000)
        ShadowTrafficStats.setTotalTxBytes(7000)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val down = main.findViewById<TextView>(R.id.downloadTrafficText)
        val up = main.findViewById<TextView>(R.id.uploadTrafficText)
        // Shown values are cut down, not rounded: 1023 bytes stays "1023 B", 1024 becomes "1 KB",
        // and 1048575 bytes (1023.999 KB) shows as "1023 KB".
        for ((rx, tx, texts) in listOf(
            Triple(5000 + 1023, 7000 + 1024, "1023 B" to "1 KB"),
            Triple(5000 + 3 * 1048576, 7000 + 1048575, "3 MB" to "1023 KB"))) {
            ShadowTrafficStats.setTotalRxBytes(rx)
            ShadowTrafficStats.setTotalTxBytes(tx)
            // Moving the clock one second runs the periodic refresh.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(texts, down.text.toString() to up.text.toString())
        }
    }

    @Test
    fun howToUsePager_nextAdvancesAndLeaves_skipLeaves() {
        val pager = Robolectric.buildActivity(ViewpagerActivity::class.java).setup().get()
        idle()
        assertEquals("Next" to "Skip", pager.binding.tvNext.text.toString() to pager.binding.tvSkip.text.toString())
        val vp = pager.binding.viewPager
        // The pager has four pages, checked one by one below with title and image.
        assertEquals(4, vp.adapter!!.itemCount)
        val titles = listOf(R.string.viewpager_item_txt_title_01, R.string.viewpager_item_txt_title_02,
            R.string.viewpager_item_txt_title_03, R.string.viewpager_item_txt_title_04)
        val images = listOf(R.drawable.lte_1_vp, R.drawable.lte_2_vp, R.drawable.lte_3_vp, R.drawable.lte_4_vp)
        for (page in 0..3) {
            assertEquals(page, vp.currentItem)
            // The ViewPager2's first child is its internal RecyclerView, which holds the bound
            // holder for each position.
            val holder = (vp.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(page) as FlagViewHolder
            assertEquals(pager.getString(titles[page]), holder.titleView.text.toString())
            assertEquals(images[page], iconOf(holder.iconView))
            // Next moves one page each time; pressed on the last page, it finishes the activity,
            // as the assert after the loop shows.
            click(pager.binding.tvNext)
        }
        assertTrue(pager.isFinishing)
        val dots = pager.binding.springDotsIndicator
        // The indicator holds exactly one LinearLayout, which holds one dot per page.
        assertEquals(4, (0 until dots.childCount).map { dots.getChildAt(it) }.filterIsInstance<LinearLayout>().single().childCount)
        // A new instance checks that Skip alone also finishes the pager.
        val other = Robolectric.buildActivity(ViewpagerActivity::class.java).setup().get()
        click(other.binding.tvSkip)
        assertTrue(other.isFinishing)
    }

    @Test
    fun settingsOptions() {
        val ctl = Robolectric.buildActivity(SettingActivity::class.java).setup()
        val s = ctl.get()
        val b = s.getBinding()
        // option0 and option5 each start a purchase flow and open no screen.
        click(b.option0)
        click(b.option5)
        assertEquals(listOf(3, 3), billing)
        assertNull(next(s))
        click(b.option2)
        assertEquals(LanguageActivity::class.java.name, opened(s))
        click(b.option3)
        assertEquals(ViewpagerActivity::class.java.name, opened(s))
        // option4 opens the privacy policy address in a view intent.
        click(b.option4)
        val view = next(s)!!
        assertEquals(Intent.ACTION_VIEW to Uri.parse("https://privacy-policy.example/home"), view.action to view.data)
        // option7 wraps a share intent, titled with the app name and carrying the store address,
        // in a chooser.
        click(b.option7)
        val chooser = next(s)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(s.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_TITLE))
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app", share.getStringExtra(Intent.EXTRA_TEXT))
        // option6 finishes the settings screen.
        click(b.option6)
        assertTrue(s.isFinishing)
    }

    @Test
    fun themeToggleLabelAndIconFollowIsDark() {
        val ctl = Robolectric.buildActivity(SettingActivity::class.java).setup()
        // The screen is recreated in the new mode; ctl.get() is the one shown now.
        fun shown() = ctl.get().getBinding().themeToggle.let { it.text.toString() to shadowOf(it.compoundDrawables[0]!!).createdFromResId }
        // In light mode the toggle offers dark mode with the dark icon; each tap recreates the
        // screen with the other pair.
        assertEquals(app.getString(R.string.theme_dark_mode) to R.drawable.ic_dark, shown())
        click(ctl.get().getBinding().themeToggle)
        assertTrue(AppPrefs.prefs().getBoolean("IS_DARK", false))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(app.getString(R.string.theme_light_mode) to R.drawable.ic_light, shown())
        click(ctl.get().getBinding().themeToggle)
        assertFalse(AppPrefs.prefs().getBoolean("IS_DARK", true))
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        assertEquals(app.getString(R.string.theme_dark_mode) to R.drawable.ic_dark, shown())
    }
}
