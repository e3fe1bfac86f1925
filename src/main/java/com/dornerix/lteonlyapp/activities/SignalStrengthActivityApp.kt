/*
 * Shows the signal strength of up to two SIM cards on two gauges and two text lines, with an
 * optional native ad above them. onCreate sets up the ad and the gauges, then checks the
 * phone-state and location permissions. With all of them held, it either reads the values directly
 * through readSignalStrengths on API 33 and up, or registers a SignalStrengthListener for signal
 * strength changes below that. readSignalStrengths can itself request location permission with
 * request code 1, and the answer arrives in onRequestPermissionsResult. Readings travel as a Pair
 * of dBm values or the markers -1 and -2 into showSignalStrengths, which writes the gauges and
 * texts.
 */
package com.dornerix.lteonlyapp.activities

import kotlinx.coroutines.Dispatchers
import app.ads.NativeAdUtils
import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma
import android.telephony.PhoneStateListener
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.base.BaseActivity
import com.dornerix.lteonlyapp.R
import app.util.AppHelpers
import databinding.ActivitySignalBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.netmonitor.delayedTickCoroutine
import signal.RationaleAction
import app.netmonitor.SignalStrengthClickHandler
import app.netmonitor.SignalStrengthListener
import app.prefs.AppPrefs

/**
 * Silences the deprecation warnings for PhoneStateListener, TelephonyManager.listen and
 * systemWindowInsets, which this class relies on.
 */
@Suppress("DEPRECATION")
class SignalStrengthActivityApp : BaseActivity() {

    companion object {
        const val DEFAULT_STRENGTH = 0
    }

    lateinit var binding: ActivitySignalBinding
    /**
     * Assigned in onCreate and used by onDestroy and the permission callback, so onCreate must
     * assign both before either of those can run.
     */
    lateinit var telephonyManager: TelephonyManager
    lateinit var phoneStateListener: SignalStrengthListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySignalBinding.inflate(layoutInflater)
        enableEdgeToEdge()

        setContentView(binding.root)
        // Edge-to-edge drawing puts content under the status bar, so the top container is padded
        // by the top inset; the insets are returned unconsumed so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById(R.id.top_container)
        ) { it, insets ->
            it.setPadding(0, insets.systemWindowInsets.top, 0, 0)
            insets
        }

        // The native ad on this screen can be switched off by a setting
        val mFirebaseRemoteConfig = AppPrefs.getConfig()
        val isEnabled = mFirebaseRemoteConfig.isEnabled("SIGNAL_NATIVE_AD", true)

        if (isEnabled) {
            // The screen visit is logged only in the ad-enabled branch, so no event is recorded
            // when the ad is switched off.
            AppHelpers.logEvent(this, "signal_strength_screen")
            NativeAdUtils.loadNativeAd(
                this,
                binding.adContainer,
                binding.adCard,
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
            )
        } else {
            // Hide the ad card when the native ad is disabled
            binding.adCard.visibility = View.GONE
        }

        // sections[0] is read straight after makeSection on a cleared gauge, so this relies on
        // that call leaving at least one section; both gauges get the same single color.
        binding.sim1Gauge.clearSections()
        binding.sim1Gauge.makeSection()
        binding.sim1Gauge.sections[0].color = Color.parseColor("#1CA3FF")
        binding.sim2Gauge.clearSections()
        binding.sim2Gauge.makeSection()
        binding.sim2Gauge.sections[0].color = Color.parseColor("#1CA3FF")

        // Kept in a field because onDestroy needs the same manager to unregister the listener;
        // readSignalStrengths fetches its own manager from the application context.
        telephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
        phoneStateListener = SignalStrengthListener(this)

        AppPrefs.setOnClick(binding.backButton, SignalStrengthClickHandler(this, 0))


        // Check if the permissions are granted
        if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // On this path no listener is registered, and nothing in this class reads again, so
            // the screen keeps the values read at creation.
            if (Build.VERSION.SDK_INT >= 33) {
                readSignalStrengths()?.let { showSignalStrengths(it) }
            } else {
                telephonyManager.listen(
                    phoneStateListener,
                    PhoneStateListener.LISTEN_SIGNAL_STRENGTHS
                )
            }
        } else {
            AppHelpers.showPermissionRationale(
                this,
                this,
                "Location Permission is required to get singal strenght of your current network.Please allow permission to continue.",
                RationaleAction(this,0),
                RationaleAction(this,1)
            )
        }
    }

    /**
     * The coroutine below is launched for every permission result, whatever the request code or
     * outcome.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // Always call through to the base implementation first
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Now handle the specific logic
        CoroutineScope(Dispatchers.Main).launch { delayedTickCoroutine() }

        // Request code 1 is the one readSignalStrengths uses, and there coarse location is index 0
        // and fine location index 1, so both must be granted.
        if (requestCode == 1 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            // The threshold here is 31, while onCreate uses 33, so on API 31 and 32 a grant leads
            // to a single direct read rather than a listener.
            if (Build.VERSION.SDK_INT >= 31) {
                readSignalStrengths()?.let { showSignalStrengths(it) }
            } else {
                telephonyManager.listen(
                    phoneStateListener,
                    PhoneStateListener.LISTEN_SIGNAL_STRENGTHS
                )
            }
        }
    }

    // Returns the readings of SIM 1 and SIM 2; -1 means no reading, -2 means there is no second SIM.
    // Without location permission it asks for it and returns null.
    fun readSignalStrengths(): Pair<Int, Int>? {
        // Only the two location permissions are checked here; the phone-state permission is
        // checked by onCreate before its own call.
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Both readings start at -1, so any branch that finds no usable cell leaves the "no
            // reading" marker in place.
            var sim1 = -1
            var sim2 = -1
            val sm: SubscriptionManager =
                getSystemService(TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
            val tm = applicationContext.getSystemService(TELEPHONY_SERVICE) as TelephonyManager
            // The cell list and subscription list are fetched separately, so a null or empty
            // result from either leaves both SIMs at -1.
            if (tm.allCellInfo != null) {
                val cellInfoList = tm.allCellInfo
                val subInfo = sm.activeSubscriptionInfoList
                val regcellInfoList: MutableList<CellInfo?> = ArrayList<CellInfo?>()
                if (!cellInfoList.isEmpty()) {
                    for (i in cellInfoList.indices) {
                        // Only cells the device is registered on are kept, and their order decides
                        // the mapping: the first registered cell feeds slot 0 and the second feeds
                        // slot 1.
                        if (cellInfoList[i].isRegistered) {
                            regcellInfoList.add(cellInfoList[i])
                        }
                    }
                }
                var simno = 1
                if (subInfo != null) {
                    for (subInfo1 in subInfo) {
                        // With two or more subscriptions, readings are taken only when at least
                        // two registered cells exist; with fewer, both SIMs stay at -1. For
                        // example, registered LTE at -95 and GSM at -80 give (-95, -80).
                        if (subInfo.size >= 2) {
                            if (regcellInfoList.size >= 2) {
                                if (subInfo1.simSlotIndex == 0) {
                                    // A subscription whose carrier name is "No service" gets -1
                                    // even if a registered cell exists.
                                    if (subInfo1.carrierName != "No service") {
                                        when (val info = regcellInfoList[0]) {
                                            is CellInfoLte -> {
                                                sim1 = info.cellSignalStrength.dbm
                                            }

                                            is CellInfoGsm -> {
                                                sim1 = info.cellSignalStrength.dbm
                                            }

                                            is CellInfoCdma -> {
                                                sim1 = info.cellSignalStrength.dbm
                                            }

                                            is CellInfoWcdma -> {
                                                sim1 = info.cellSignalStrength.dbm
                                            }

                                            else -> {
                                                // Cell types not listed here, such as 5G NR, give
                                                // no reading.
                                                sim1 = -1
                                            }
                                        }
                                    } else {
                                        sim1 = -1
                                    }
                                } else if (subInfo1.simSlotIndex == 1) {
                                    if (subInfo1.carrierName != "No service") {
                                        when (val info = regcellInfoList[1]) {
                                            is CellInfoLte -> {
                                                sim2 = info.cellSignalStrength.dbm
                                            }

                                            is CellInfoGsm -> {
                                                sim2 = info.cellSignalStrength.dbm
                                            }

                                            is CellInfoCdma -> {
                                                sim2 = info.cellSignalStrength.dbm
                                            }

                                            is CellInfoWcdma -> {
                                                sim2 = info.cellSignalStrength.dbm
                                            }

                                            else -> {
                                                sim2 = -1
                                            }
                                        }
                                    } else {
                                        sim2 = -1
                                    }
                                }
                            }
                        } else if (subInfo.size == 1) {
                            if (regcellInfoList.size >= 1) {
                                if (subInfo1.simSlotIndex == 0) {
                                    if (subInfo1.carrierName != "No service") {
                                        when (val info = regcellInfoList[0]) {
                                            is CellInfoLte -> {
                                                sim1 = info.cellSignalStrength.dbm
                                            }

                                            is CellInfoGsm -> {
                                                sim1 = info.cellSignalStrength.dbm
                                            }

                                            is CellInfoCdma -> {
                                                sim1 = info.cellSignalStrength.dbm
                                            }

                                            is CellInfoWcdma -> {
                                                sim1 = info.cellSignalStrength.dbm
                                            }

                                            else -> {
                                                sim1 = -1
                                            }
                                        }
                                    } else {
                                        sim1 = -1
                                    }
                                }
                            }
                            // Set for every lone subscription, so the second gauge and text show
                            // no measurement.
                            sim2 = -2
                        }
                        simno++
                    }
                }
            }
            // A result is always returned once permission is held, even with no subscriptions at
            // all, in which case it is (-1, -1).
            return Pair(sim1, sim2)
        } else {
            // The order coarse, then fine matches the indices checked in
            // onRequestPermissionsResult; the method returns null right after, and any reading
            // comes later through that callback.
            requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ), 1
            )
        }
        return null
    }

    // Below API 33 the listener is registered, so it is released with the screen.
    override fun onDestroy() {
        super.onDestroy()
        // LISTEN_NONE is sent on every API level, including 33 and up where no listener was
        // registered.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
    }

    /**
     * Takes the Pair produced by readSignalStrengths; since it only writes views, it has to be
     * called on the main thread.
     */
    fun showSignalStrengths(signalStrengths: Pair<Int, Int>) {
        val sim1 = signalStrengths.first
        val sim2 = signalStrengths.second
        // dBm readings are negative, so they are negated for the gauge: -85 dBm drives it to 85.
        // The markers -1 and -2 are no measurement: the gauge stays at 0.
        binding.sim1Gauge.speedTo(if (sim1 < -2) sim1 * -1f else 0f)
        binding.sim2Gauge.speedTo(if (sim2 < -2) sim2 * -1f else 0f)
        // The raw signed value is shown, for example "(SIM 1) -85 dBm". A marker shows as "— dBm",
        // as in the layout.
        @SuppressLint("SetTextI18n") val text = "(SIM 1) " + (if (sim1 < -2) sim1 else "—") + " dBm"
        binding.sim1Text.text = text
        @SuppressLint("SetTextI18n") val text2 = "(SIM 2) " + (if (sim2 < -2) sim2 else "—") + " dBm"
        binding.sim2Text.text = text2
    }
}
