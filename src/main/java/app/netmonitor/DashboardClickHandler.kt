/*
 * Turns dashboard events into screen launches, theme switches, permission prompts, ad display and
 * in-app update launches. Case 5 is called with a Boolean and builds the exit dialog, giving its
 * cards new handlers for cases 8 to 12 and its stay button a DialogDismissHandler. Permission
 * prompts chain one step further: the data usage paths give showDialog a handler for case 7 or 13,
 * and the Boolean answer picks between opening usage access settings and a toast. Shared state
 * lives elsewhere: the IS_DARK and EXIT_NATIVE_AD preferences, the cached native ad and the
 * interstitial capping fields.
 */
package app.netmonitor

import app.prefs.AppPrefs
import androidx.activity.result.IntentSenderRequest
import androidx.appcompat.app.AppCompatDelegate
import androidx.viewbinding.ViewBindings
import android.app.Dialog
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import app.ads.InterstitialAdState
import app.ads.NativeAdUtils
import com.dornerix.lteonlyapp.activities.MainActivity
import com.dornerix.lteonlyapp.activities.NewDashBoardActivity
import com.dornerix.lteonlyapp.activities.SettingActivity
import com.dornerix.lteonlyapp.activities.SignalStrengthActivityApp
import com.dornerix.lteonlyapp.activities.SpeedTestActivityApp
import com.dornerix.lteonlyapp.activities.ViewpagerActivity
import com.dornerix.lteonlyapp.activities.data_usage.DataUsageActivity
import com.dornerix.lteonlyapp.activities.sim_info.SimInfoActivityApp
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.card.MaterialCardView
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import app.cache.NativeAdCache as AdCache
import app.state.AppState
import app.remoteconfig.RemoteConfigFlags
import appupdate.UpdateInfo
import appupdate.UpdateManager

/**
 * One handler type serves many dashboard callbacks, and caseIndex picks the branch. Each branch
 * casts p1 to what its caller passes: a View for clicks, a Boolean for dialog answers, an
 * UpdateInfo for case 6. A mismatched pairing throws ClassCastException. Every branch returns Unit.
 */
class DashboardClickHandler(
    val dashboard: NewDashBoardActivity,
    val caseIndex: Int,
) : (Any?) -> Unit {

    /**
     * updateSource is not kept. This constructor always builds case 6, the branch that handles
     * UpdateInfo values.
     */
    constructor(updateSource: UpdateManager, dashboard: NewDashBoardActivity)
            : this(dashboard, 6)

    /**
     * Each branch casts p1 first, so a wrong argument type throws before the branch has any side
     * effect.
     */
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                p1 as android.view.View
                dashboard.openScreen(SignalStrengthActivityApp::class.java)
                return Unit
            }
            1 -> {
                p1 as android.view.View
                dashboard.openScreen(SpeedTestActivityApp::class.java)
                return Unit
            }
            2 -> {
                p1 as android.view.View
                // Starts SIM info directly with startActivity rather than through openScreen, as
                // case 11 also does.
                dashboard.startActivity(Intent(dashboard, SimInfoActivityApp::class.java))
                return Unit
            }
            3 -> {
                p1 as android.view.View
                Firebase.analytics.logEvent("CHANGE_THEME") {}
                // The toggle is decided from the configuration now in effect, not from the stored
                // IS_DARK value. If the night bits of uiMode equal UI_MODE_NIGHT_YES, the app
                // switches to light and stores false. Otherwise it switches to dark and stores
                // true.
                val isNight = (dashboard.resources.configuration.uiMode and
                        android.content.res.Configuration.UI_MODE_NIGHT_MASK) ==
                        android.content.res.Configuration.UI_MODE_NIGHT_YES
                if (isNight) {
                    dashboard.binding.themeIcon.setImageResource(2131165594)
                    AppPrefs.prefs().putBoolean("IS_DARK", false)
                    // The icon, the preference and the default night mode are changed together, so
                    // the stored flag always names the mode just requested.
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                } else {
                    dashboard.binding.themeIcon.setImageResource(2131165557)
                    AppPrefs.prefs().putBoolean("IS_DARK", true)
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                }
                return Unit
            }
            4 -> {
                p1 as android.view.View
                dashboard.openScreen(ViewpagerActivity::class.java)
                return Unit
            }
            5 -> {
                p1 as Boolean
                // The view is inflated with no parent and is not attached, so it stands alone
                // until the dialog takes it as its content.
                val view = dashboard.layoutInflater.inflate(2131492919, null, false)

                // Looks up a required child of the exit dialog layout, failing the way a view binding does
                fun <T : View> requireView(id: Int): T =
                    ViewBindings.findChildViewById(view, id) as T?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(id)
                        )

                // All nine children are looked up before the dialog is created. A layout missing
                // any of them fails here, before anything is shown. A child of the wrong class
                // throws ClassCastException where its result is assigned.
                val btnSimInfo = requireView<MaterialCardView>(2131296290)
                val adsFrame = requireView<FrameLayout>(2131296370)
                val adsContainer = requireView<FrameLayout>(2131296373)
                val btnStay = requireView<Button>(2131296467)
                val btnExit = requireView<Button>(2131296468)
                val nativeAdsCard = requireView<MaterialCardView>(2131296476)
                val btnDataUsage = requireView<MaterialCardView>(2131296538)
                val btnSignalStrength = requireView<MaterialCardView>(2131296936)
                val btnSpeedTest = requireView<MaterialCardView>(2131296964)

                // The root of the inflated layout must be a LinearLayout, or this cast throws.
                val cardLayout = view as LinearLayout

                val exitDialog = Dialog(dashboard, -1).apply {
                    setContentView(cardLayout)
                }

                // This sets the dashboard's own ad container, not a view in the dialog, and it
                // follows the same flag that decides whether the dialog gets a banner.
                dashboard.binding.adContainer.visibility =
                    if (RemoteConfigFlags.exitBanner) android.view.View.VISIBLE
                    else android.view.View.GONE

                when {
                    // A new AdView is built each time the dialog opens. Clearing adsContainer
                    // first stops repeated openings from stacking banners.
                    RemoteConfigFlags.exitBanner -> {
                        val adView = AdView(dashboard).apply {
                            setAdSize(AdSize.MEDIUM_RECTANGLE)
                            adUnitId = "ca-app-pub-0000000000000000/0000000000"
                            adListener = BannerAdListener(0)
                        }
                        adsContainer.removeAllViews()
                        adsContainer.addView(adView)
                        val adRequest = AdRequest.Builder().build()
                        adView.loadAd(adRequest)
                    }
                }

                // The native ad is shown only when EXIT_NATIVE_AD is true (true when unset) and
                // the cache holds an ad. Otherwise adsFrame and nativeAdsCard stay as inflated.
                if (AppPrefs.prefs().getBoolean("EXIT_NATIVE_AD", true)) {
                    val nativeAd = AdCache.nativeAd
                    if (nativeAd != null) {
                        NativeAdUtils.populateNativeAd(dashboard, adsFrame, nativeAd, nativeAdsCard)
                    }
                }

                // Each card gets its own case: 8 data usage, 9 signal strength, 10 speed test, 11
                // SIM info, 12 exit. None of these handlers dismisses the dialog. Only the stay
                // button does, through DialogDismissHandler case 0, which expects a View.
                AppPrefs.onClick(btnDataUsage, DashboardClickHandler(dashboard, 8))
                AppPrefs.onClick(btnSignalStrength, DashboardClickHandler(dashboard, 9))
                AppPrefs.onClick(btnSpeedTest, DashboardClickHandler(dashboard, 10))
                AppPrefs.onClick(btnSimInfo, DashboardClickHandler(dashboard, 11))
                AppPrefs.onClick(btnStay, DialogDismissHandler(exitDialog, 0))
                AppPrefs.onClick(btnExit, DashboardClickHandler(dashboard, 12))

                // The dialog is shown only after its content, ads and click handlers are all in
                // place.
                exitDialog.show()
                return Unit
            }
            6 -> {
                p1 as UpdateInfo
                // Launches the pending update flow once, when an update is offered
                if (p1.updateAvailability == 2) {
                    // A null intent does nothing. The flowStarted flag belongs to the UpdateInfo
                    // instance, so a fresh instance may launch the flow again.
                    val pendingIntent = p1.updateIntent
                    if (pendingIntent != null) {
                        val resultLauncher = dashboard.updateFlowLauncher
                        if (!p1.flowStarted) {
                            p1.flowStarted = true
                            val sender = pendingIntent.intentSender
                            resultLauncher?.launch(IntentSenderRequest.Builder(sender).build())
                        }
                    }
                }
                return Unit
            }
            7 -> {
                p1 as Boolean
                // The flag is set on both answers, before the answer is checked.
                dashboard.pendingDataUsageCheck = true
                if (p1) {
                    dashboard.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
                } else {
                    Firebase.analytics.logEvent("DATA_USAGE_PERMISSION_DECLINED") {}
                    Toast.makeText(dashboard, "Permission Declined", Toast.LENGTH_SHORT).show()
                }
                return Unit
            }
            8 -> {
                p1 as android.view.View
                Firebase.analytics.logEvent("DATA_USAGE_FROM_EXIT") {}
                // Without usage access this asks through case 13. Case 13 differs from case 7: it
                // neither sets pendingDataUsageCheck nor logs a decline.
                if (!dashboard.hasUsageAccess()) {
                    dashboard.showDialog(
                        dashboard.getString(2131886398),
                        dashboard.getString(2131886399),
                        DashboardClickHandler(dashboard, 13)
                    )
                } else {
                    dashboard.openScreen(DataUsageActivity::class.java)
                }
                return Unit
            }
            9 -> {
                p1 as android.view.View
                Firebase.analytics.logEvent("SIGNAL_STRENGTH_FROM_EXIT") {}
                dashboard.openScreen(SignalStrengthActivityApp::class.java)
                return Unit
            }
            10 -> {
                p1 as android.view.View
                Firebase.analytics.logEvent("SPEED_TEST_FROM_EXIT") {}
                dashboard.openScreen(SpeedTestActivityApp::class.java)
                return Unit
            }
            11 -> {
                p1 as android.view.View
                Firebase.analytics.logEvent("SIM_INFO_FROM_EXIT") {}
                dashboard.startActivity(Intent(dashboard, SimInfoActivityApp::class.java))
                return Unit
            }
            12 -> {
                p1 as android.view.View
                // Capping is turned off and its job cancelled before finishAffinity, which
                // finishes this activity and every activity below it in the same task.
                InterstitialAdState.cappingActive = false
                InterstitialAdState.cappingJob?.cancel(null)
                dashboard.finishAffinity()
                return Unit
            }
            13 -> {
                p1 as Boolean
                if (p1) {
                    dashboard.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
                } else {
                    Toast.makeText(dashboard, "Permission Declined", Toast.LENGTH_SHORT).show()
                }
                return Unit
            }
            14 -> {
                // Behaves like case 7 but leaves pendingDataUsageCheck untouched.
                p1 as Boolean
                if (p1) {
                    dashboard.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
                } else {
                    Firebase.analytics.logEvent("DATA_USAGE_PERMISSION_DECLINED") {}
                    Toast.makeText(dashboard, "Permission Declined", Toast.LENGTH_SHORT).show()
                }
                return Unit
            }
            15 -> {
                p1 as android.view.View
                AppState.opParams(dashboard)
                return Unit
            }
            16 -> {
                p1 as android.view.View
                dashboard.startActivity(Intent(dashboard, SettingActivity::class.java))
                return Unit
            }
            17 -> {
                p1 as android.view.View
                dashboard.openScreen(MainActivity::class.java)
                return Unit
            }
            else -> {
                // Every caseIndex not listed above lands here, including negative values and
                // values above 17. It is the main data usage button. With usage access it logs
                // DATA_USAGE_BUTTON and opens the screen. Without access it asks through case 7.
                p1 as android.view.View
                if (!dashboard.hasUsageAccess()) {
                    dashboard.showDialog(
                        dashboard.getString(2131886398),
                        dashboard.getString(2131886399),
                        DashboardClickHandler(dashboard, 7)
                    )
                } else {
                    Firebase.analytics.logEvent("DATA_USAGE_BUTTON") {}
                    dashboard.openScreen(DataUsageActivity::class.java)
                }
                return Unit
            }
        }
    }
}
