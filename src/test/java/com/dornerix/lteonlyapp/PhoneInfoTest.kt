/*
 * Robolectric tests for three screens that read phone state: signal strength per SIM, the SIM
 * subscription details, and mobile data usage. Each test seeds the shadow TelephonyManager and
 * SubscriptionManager, or installs a proxy network-stats service. It then builds the activity,
 * runs the main looper and checks the bound views. Permission flows go through the rationale
 * dialog, which the test answers. Because Robolectric does not deliver the permission result
 * itself, the test calls onRequestPermissionsResult directly after granting. Static state kept
 * across tests, such as the interstitial holders, the billing client, the tap timestamp and the
 * service registry entry, is cleared before or after each test.
 */
package com.dornerix.lteonlyapp

import Z0.a_2
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.READ_PHONE_STATE
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.INetworkStatsService
import android.net.INetworkStatsSession
import android.net.NetworkTemplate
import android.os.Looper
import android.telephony.CellInfo
import android.telephony.CellSignalStrengthCdma
import android.telephony.CellSignalStrengthGsm
import android.telephony.CellSignalStrengthLte
import android.telephony.CellSignalStrengthNr
import android.telephony.CellSignalStrengthTdscdma
import android.telephony.CellSignalStrengthWcdma
import android.telephony.SignalStrength
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.ads.InterstitialAdState
import app.prefs.AppPrefs
import app.state.AppState
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener
import com.dornerix.lteonlyapp.activities.SignalStrengthActivityApp
import com.dornerix.lteonlyapp.activities.data_usage.DataUsageActivity
import com.dornerix.lteonlyapp.activities.sim_info.SimInfoActivityApp
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.CellInfoGsmBuilder
import org.robolectric.shadows.CellInfoLteBuilder
import org.robolectric.shadows.CellInfoNrBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Proxy
import java.time.Duration
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class PhoneInfoTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new instance for each test method, so these shadows belong to the current
     * test's application.
     */
    private val tm = shadowOf(app.getSystemService(TelephonyManager::class.java))
    private val sm = shadowOf(app.getSystemService(SubscriptionManager::class.java))
    /**
     * The order matters: the permission request is checked against exactly this list.
     */
    private val signalPerms = arrayOf(READ_PHONE_STATE, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
    /**
     * Each stats query ANDs in whether it ran off the main looper, so this stays true only if
     * every query did.
     */
    private var offMain = true

    @Before
    fun reset() {
        // Cancel before dropping the reference so a capping window from an earlier test really
        // stops and cannot block the interstitial that backThroughInterstitial expects.
        InterstitialAdState.cappingJob?.cancel()
        InterstitialAdState.cappingJob = null
        InterstitialAdState.innerInterstitial = null
        InterstitialAdState.splashInterstitial = null
        InterstitialAdState.cappingActive = false
    }

    @After
    fun after() {
        // The data-usage test installs its own billing client, and it must not reach later tests.
        AppState.billingClient = null
        // The host's service registry outlives a test: take the network-stats stand-in out again.
        (ShadowServiceManager::class.java.getDeclaredField("binderServices").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).remove(Context.NETWORK_STATS_SERVICE)
    }

    /**
     * Runs only the tasks that are due now; tests that need delayed work use idleFor instead.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A person's tap: the app's shared 500 ms double-tap window has passed. */
    private fun click(v: View) {
        (AppPrefs::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }
            .get(null) as Ref.LongRef).element = 0
        // The field holds a Ref.LongRef, so its element is zeroed rather than the field replaced;
        // taps in quick succession then all count without sleeping.
        v.performClick()
    }

    /**
     * button is a DialogInterface.BUTTON_* constant; the idle lets the work posted by the click
     * run before the test checks.
     */
    private fun answerRationale(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        idle()
    }

    /**
     * Slot n gives id n+1, display name "Name n", country "den" and MNC "0n"; for example, slot 1
     * gives id 2, "Name 1", "de1" and "01", which are the values in twoSims.
     */
    private fun sub(slot: Int, carrier: String) = SubscriptionInfoBuilder.newBuilder().setId(slot + 1)
        .setSimSlotIndex(slot).setCarrierName(carrier).setDisplayName("Name $slot").setCountryIso("de$slot")
        .setMnc("0$slot").buildSubscriptionInfo()

    /**
     * dbm goes in as the RSRP argument, which CellSignalStrengthLte reports as its dBm; the other
     * signal values are fixed.
     */
    private fun lte(dbm: Int, registered: Boolean = true): CellInfo = CellInfoLteBuilder.newBuilder()
        .setRegistered(registered).setCellSignalStrength(CellSignalStrengthLte(-60, dbm, -10, 10, 5, 1)).build()

    /**
     * dbm is the RSSI argument of the GSM signal strength.
     */
    private fun gsm(dbm: Int): CellInfo = CellInfoGsmBuilder.newBuilder().setRegistered(true)
        .setCellSignalStrength(CellSignalStrengthGsm(dbm, 0, 0)).build()

    /** Back goes through the interstitial step: the ad the splash holds shows, then the screen closes. */
    private fun backThroughInterstitial(activity: android.app.Activity, back: View) {
        // The load callback stores the ad where the screens look for it; without it the back press
        // would have no ad to show.
        InterstitialAd.load(app, "splash-unit", AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                InterstitialAdState.innerInterstitial = interstitialAd
            }
        })
        idle()
        // The !! fails the test at once if the load callback never ran.
        val ad = InterstitialAdState.innerInterstitial!!
        click(back)
        // Back must not close the screen on the spot: the ad has to be shown first.
        assertFalse(activity.isFinishing)
        idle()
        // A full-screen callback attached to the ad shows the screen went through the show path
        // before finishing.
        assertNotNull(ad.fullScreenContentCallback)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun signalStrengthShowsEachSimsRegisteredCell() {
        shadowOf(app).grantPermissions(*signalPerms)
        sm.setActiveSubscriptionInfoList(listOf(sub(0, "Alpha"), sub(1, "Beta")))
        // The unregistered -110 LTE cell must be skipped: SIM 2 reads the GSM cell's -95, not
        // -110.
        tm.setAllCellInfo(listOf(lte(-85), lte(-110, registered = false), gsm(-95)))
        val a = Robolectric.buildActivity(SignalStrengthActivityApp::class.java).setup().get()
        // Advances the clock a second so any delayed work the screen posts has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("(SIM 1) -85 dBm", a.binding.sim1Text.text.toString())
        assertEquals("(SIM 2) -95 dBm", a.binding.sim2Text.text.toString())
        // The gauge shows the dBm reading without its sign: -85 dBm gives 85.
        assertEquals(85f, a.binding.sim1Gauge.speed, 0.01f)
        assertEquals(95f, a.binding.sim2Gauge.speed, 0.01f)
        backThroughInterstitial(a, a.binding.backButton)
    }

    @Test
    fun signalReadingRules() {
        shadowOf(app).grantPermissions(*signalPerms)
        val a = Robolectric.buildActivity(SignalStrengthActivityApp::class.java).setup().get()
        // Swaps in new subscriptions and cells, then reads directly; the pair is (SIM 1, SIM 2),
        // and -1 means no reading.
        fun read(cells: List<CellInfo>?, vararg subs: String): Pair<Int, Int>? {
            sm.setActiveSubscriptionInfoList(subs.mapIndexed { slot, carrier -> sub(slot, carrier) })
            tm.setAllCellInfo(cells)
            return a.readSignalStrengths()
        }
        // A null cell list gives no reading for either SIM.
        assertEquals(-1 to -1, read(null, "Alpha", "Beta"))
        // With SIM 1 carrying "No service", SIM 2 still takes the second registered cell, -95
        // rather than -85, so cells stay matched to SIMs by position.
        assertEquals(-1 to -95, read(listOf(lte(-85), gsm(-95)), "No service", "Beta"))
        // The registered NR cell was built with no strength, so SIM 1 gets -1 while SIM 2 reads
        // the LTE cell's -85.
        assertEquals(-1 to -85, read(listOf(CellInfoNrBuilder.newBuilder().setRegistered(true).build(), lte(-85)), "Alpha", "Beta"))
        // Two SIMs but one registered cell: neither is read.
        assertEquals(-1 to -1, read(listOf(lte(-85)), "Alpha", "Beta"))
        // Any negative sentinel value here shows a dash and an empty gauge.
        a.showSignalStrengths(-1 to -2)
        assertEquals("(SIM 1) — dBm" to 0f, a.binding.sim1Text.text.toString() to a.binding.sim1Gauge.speed)

        // Below API 33 the listener's updates: GSM gives ASU, CDMA a negative dBm.
        fun update(cdma: CellSignalStrengthCdma, gsm: CellSignalStrengthGsm): String {
            // Only one of the CDMA and GSM strengths carries values in each call, so the text
            // shows which source was used; only SIM 1's label is checked.
            a.phoneStateListener.onSignalStrengthsChanged(SignalStrength(cdma, gsm, CellSignalStrengthWcdma(),
                CellSignalStrengthTdscdma(), CellSignalStrengthLte(), CellSignalStrengthNr()))
            return a.binding.sim1Text.text.toString()
        }
        // GSM RSSI -85 is expected back as "-85.0 dBm", which is a float.
        assertEquals("(SIM 1) -85.0 dBm", update(CellSignalStrengthCdma(), CellSignalStrengthGsm(-85, 0, 0)))
        assertEquals("(SIM 1) -85.0 dBm", update(CellSignalStrengthCdma(-85, -10, -85, -10, 5), CellSignalStrengthGsm()))
    }

    @Test
    fun signalRationaleDenyClosesAllowAsksAndAGrantReads() {
        sm.setActiveSubscriptionInfoList(listOf(sub(0, "Alpha")))
        tm.setAllCellInfo(listOf(lte(-85)))
        val denied = Robolectric.buildActivity(SignalStrengthActivityApp::class.java).setup().get()
        answerRationale(DialogInterface.BUTTON_NEGATIVE)
        // Declining the rationale closes the screen.
        assertTrue(denied.isFinishing)

        val a = Robolectric.buildActivity(SignalStrengthActivityApp::class.java).setup().get()
        answerRationale(DialogInterface.BUTTON_POSITIVE)
        val request = shadowOf(a).lastRequestedPermission
        assertEquals(signalPerms.toList(), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(*signalPerms)
        // After the grant, the screen reads the cells: SIM 1 gets the one LTE cell, and SIM 2,
        // with no subscription, shows a dash.
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(3) { PERMISSION_GRANTED })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("(SIM 1) -85 dBm", a.binding.sim1Text.text.toString())
        assertEquals("(SIM 2) — dBm", a.binding.sim2Text.text.toString())
    }

    /**
     * The texts are in order SIM 1 then SIM 2, each as carrier, country, name and MNC.
     */
    private fun SimInfoActivityApp.fields() = with(binding) {
        listOf(carrier1, country1, name1, mnc1, carrier2, country2, name2, mnc2).map { it.text.toString() }
    }

    private val twoSims = listOf("Alpha", "de0", "Name 0", "00", "Beta", "de1", "Name 1", "01")

    @Test
    fun simInfoShowsTheFirstTwoSubscriptions() {
        shadowOf(app).grantPermissions(READ_PHONE_STATE)
        // The third subscription, "Gamma", must not show anywhere.
        sm.setActiveSubscriptionInfoList(listOf(sub(0, "Alpha"), sub(1, "Beta"), sub(2, "Gamma")))
        val a = Robolectric.buildActivity(SimInfoActivityApp::class.java).setup().get()
        assertEquals(twoSims, a.fields())
        // Back on this screen finishes at once, with no interstitial step.
        click(a.binding.backButton)
        assertTrue(a.isFinishing)
    }

    @Test
    fun simInfoAsksWithCode200AndKeepsTheLayoutTextWithoutSubscriptions() {
        sm.setActiveSubscriptionInfoList(listOf(sub(0, "Alpha"), sub(1, "Beta")))
        val a = Robolectric.buildActivity(SimInfoActivityApp::class.java).setup().get()
        answerRationale(DialogInterface.BUTTON_POSITIVE)
        val request = shadowOf(a).lastRequestedPermission
        assertEquals(200 to listOf(READ_PHONE_STATE), request.requestCode to request.requestedPermissions.toList())
        // Before the grant, all eight fields keep the dash that the layout has.
        assertEquals(List(8) { "—" }, a.fields())
        shadowOf(app).grantPermissions(READ_PHONE_STATE)
        a.onRequestPermissionsResult(200, request.requestedPermissions, intArrayOf(PERMISSION_GRANTED))
        assertEquals(twoSims, a.fields())

        // The permission is already granted, so an empty subscription list leaves the dashes in
        // place.
        sm.setActiveSubscriptionInfoList(emptyList())
        val none = Robolectric.buildActivity(SimInfoActivityApp::class.java).setup().get()
        assertEquals(List(8) { "—" }, none.fields())
    }

    /**
     * The host's network-stats service, which Robolectric does not provide: every mobile query
     * answers [mobile] bytes and every Wi-Fi query [wifi] bytes, or each fails with [error].
     */
    private fun netstats(mobile: Long, wifi: Long = 0, error: String? = null) {
        // Builds a dynamic proxy for an interface; the Object methods are answered locally so the
        // proxy can be hashed, compared and logged without reaching answer.
        fun <T> fake(type: Class<T>, answer: (String, Array<Any?>) -> Any?) = type.cast(
            Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
                when (m.name) {
                    "hashCode" -> 0
                    "equals" -> false
                    "toString" -> type.simpleName
                    else -> answer(m.name, args ?: arrayOf())
                }
            })
        // Only getDeviceSummaryForNetwork answers; every other session call returns null.
        val session = fake(INetworkStatsSession::class.java) { name, args ->
            if (name != "getDeviceSummaryForNetwork") return@fake null
            if (error != null) throw SecurityException(error)
            // Once a query runs on the main looper, offMain stays false for the rest of the test.
            offMain = offMain && Looper.myLooper() != Looper.getMainLooper()
            // Wi-Fi templates get the Wi-Fi bytes; any other match rule counts as mobile.
            val bytes = if ((args[0] as NetworkTemplate).matchRule == NetworkTemplate.MATCH_WIFI) wifi else mobile
            // Received bytes are bytes - bytes/2 and sent bytes are bytes/2, so the two add up to
            // exactly bytes even when the count is odd: 5 gives 3 + 2.
            android.net.NetworkStats(0L, 1).insertEntry("if0", bytes - bytes / 2, 0, bytes / 2, 0)
        }
        // Registered under the platform's service name so the app's stats lookup finds the proxy;
        // after() removes it again.
        ShadowServiceManager.addBinderService(Context.NETWORK_STATS_SERVICE, INetworkStatsService::class.java,
            fake(INetworkStatsService::class.java) { name, _ -> if (name == "openSessionForUsageStats") session else null })
    }

    /**
     * Stats load off the main thread, so the looper is pumped between checks: 500 rounds of 10 ms,
     * about 5 s, before failing.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(500) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun dataUsageShowsMobileUsageAndTheDayList() {
        // 1536 MB of mobile data is exactly 1.5 GB, and Wi-Fi is 3 MB.
        netstats(mobile = 1536L shl 20, wifi = 3L shl 20)
        val a = Robolectric.buildActivity(DataUsageActivity::class.java).setup().get()
        val b = a.binding
        waitFor { b.recycler.childCount > 0 }
        assertEquals("1.500 GB", b.dataUsageTV.text.toString())
        assertEquals("Download Data Usage: 1.500 GB", b.downloadUploadTV.text.toString())
        // The progress bar counts megabytes: 1536 MB gives 1536.
        assertEquals(1536, b.progressBar.progress)
        assertEquals(View.VISIBLE, b.progressBar.visibility)
        assertEquals("Category: Medium", b.category.text.toString())
        assertTrue(offMain)
        // Every day's query gets the same byte counts, so the first of the 31 rows reads 1536 MB
        // mobile, 3 MB Wi-Fi and 1539 MB in total.
        assertEquals(31, b.recycler.adapter!!.itemCount)
        val row = b.recycler.getChildAt(0)
        assertEquals(listOf("Today", "1536 MB", "3 MB", "1539 MB"),
            listOf(R.id.txtFeatureTitle, R.id.txtFeatureDumb, R.id.txtEnglish, R.id.txtFeatureDesc)
                .map { row.findViewById<TextView>(it).text.toString() })

        val answers = mutableListOf<Int>()
        // The listener records each response code, so the tap on reConstraint must produce exactly
        // one update, BILLING_UNAVAILABLE.
        AppState.billingClient = a_2(null, app, PurchasesUpdatedListener { r, _ -> answers += r.responseCode })
        click(b.reConstraint)
        idle()
        assertEquals(listOf(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE), answers)
        backThroughInterstitial(a, b.backIcon)
    }

    @Test
    fun dataUsageZeroMegabytesAndError() {
        fun screen(mobile: Long, error: String? = null): DataUsageActivity {
            netstats(mobile, error = error)
            return Robolectric.buildActivity(DataUsageActivity::class.java).setup().get()
        }
        screen(0).binding.run {
            // The dash is the placeholder until loading ends.
            waitFor { category.text.toString() != "—" }
            assertEquals(listOf("0 GB", "Download Data Usage: 0 GB", "Category: N/A"),
                listOf(dataUsageTV, downloadUploadTV, category).map { it.text.toString() })
        }
        screen(5L shl 20).binding.run {
            waitFor { category.text.toString() != "—" }
            // 5 MB stays in megabytes with three decimals and falls in the Low category; progress
            // is 5.
            assertEquals(listOf("5.000 MB", "Category: Low"), listOf(dataUsageTV, category).map { it.text.toString() })
            assertEquals(5, progressBar.progress)
        }
        // Each call to screen registers a new proxy that replaces the last; this one throws, and
        // its message must reach a toast unchanged.
        screen(0, error = "No usage access")
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("No usage access", ShadowToast.getTextOfLatestToast())
    }
}
