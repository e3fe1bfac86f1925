/*
 * Shows details of up to two active SIM subscriptions, with an optional native ad. onCreate sets
 * up the layout, system-bar padding, an analytics event, the ad and the back button. It then reads
 * the subscription list if READ_PHONE_STATE is granted. Otherwise it shows a rationale whose
 * accept action requests the permission with code 200 and whose decline action closes the screen.
 * onRequestPermissionsResult repeats the same read-and-fill steps once that request is granted, so
 * both copies must be changed together.
 */
package com.dornerix.lteonlyapp.activities.sim_info

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.telephony.SubscriptionManager
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.dornerix.lteonlyapp.R
import app.util.AppHelpers
import app.ads.NativeAdUtils
import app.base.BaseActivity
import databinding.SimInfoBinding
import listeners.GlobalLayoutListener
import app.prefs.AppPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class SimInfoActivityApp : BaseActivity() {


    /**
     * Assigned at the start of onCreate; reading it before then throws because it is lateinit.
     */
    lateinit var binding: SimInfoBinding
    var isReady = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated before setContentView, which needs binding.root as the content view.
        binding = SimInfoBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding.root)


        // Setup window insets
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.relativeLayout)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Edge-to-edge lets content draw under the system bars, so the root is padded by their
            // insets; returning the insets unconsumed lets child views still see them.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
 AppHelpers.logEvent(this, "sim_info_screen")


        // Load native ad if enabled
        if (AppPrefs.getInstance().getBoolean("SIM_SETTING_NATIVE", true)
        ) {
            // Loaded only when the SIM_SETTING_NATIVE preference is true; an unset preference
            // counts as true.
            NativeAdUtils.loadNativeAd(
                this,
                binding.adContainer,
                binding.adCard,
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
            )

        } else {
            // Hiding the card with GONE stops it from taking up layout space when ads are off.
            binding.adCard.visibility = View.GONE
        }

        // Listen for content layout
        binding.content.viewTreeObserver.addOnGlobalLayoutListener(
            GlobalLayoutListener(
                this,
                1
            )
        )

        // Setup back button
        AppPrefs.setOnClickListener(binding.backButton) {


            finish()

        }

        // Check permissions
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Permission granted, get SIM info
            val activeSubscriptionInfoList =
                SubscriptionManager.from(applicationContext).activeSubscriptionInfoList

            // A null or empty list leaves every SIM field with its layout text.
            if (activeSubscriptionInfoList.isNullOrEmpty()) {
                // No SIM card found
            } else {
                // SIM card found
                if (activeSubscriptionInfoList.size >= 1) {
                    // Index 0 fills the first set of views; this branch only runs for a non-empty
                    // list, so the size check here always passes.
                    binding.carrier1.text = activeSubscriptionInfoList[0].carrierName
                    binding.country1.text = activeSubscriptionInfoList[0].countryIso
                    binding.name1.text = activeSubscriptionInfoList[0].displayName
                    // mncString exists only from API 29; on older devices mnc1 keeps its layout
                    // text.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        binding.mnc1.text = activeSubscriptionInfoList[0].mncString
                    }
                }
                // Only the first two subscriptions are shown: with three active, slot one gets
                // index 0, slot two gets index 1, and index 2 is ignored.
                if (activeSubscriptionInfoList.size >= 2) {
                    binding.carrier2.text = activeSubscriptionInfoList[1].carrierName
                    binding.country2.text = activeSubscriptionInfoList[1].countryIso
                    binding.name2.text = activeSubscriptionInfoList[1].displayName
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        binding.mnc2.text = activeSubscriptionInfoList[1].mncString
                    }
                }
            }
        } else {
            // Ask the user for permission
            AppHelpers.showPermissionRationale(
                this, this, "Permission is required to access sim information. Please allow permission to continue.",
                {
                    // Request code 200 must match the check in onRequestPermissionsResult, or the
                    // result is never handled.
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.READ_PHONE_STATE),
                        200
                    )
                },
                { finish() }
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        CoroutineScope(Dispatchers.Main).launch { }

        // Results for any other request code are ignored.
        if (requestCode == 200) {
            // An empty grantResults (an interrupted request) or a denial leaves the fields
            // unfilled and the screen open.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, get SIM info
                val activeSubscriptionInfoList =
                    SubscriptionManager.from(applicationContext).activeSubscriptionInfoList

                if (activeSubscriptionInfoList.isNullOrEmpty()) {
                    // No SIM card found
                } else {
                    // SIM card found
                    if (activeSubscriptionInfoList.size >= 1) {
                        // Same mapping as in onCreate: index 0 to the first set of views, with the
                        // MNC only on API 29 and above.
                        binding.carrier1.text = activeSubscriptionInfoList[0].carrierName
                        binding.country1.text = activeSubscriptionInfoList[0].countryIso
                        binding.name1.text = activeSubscriptionInfoList[0].displayName
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            binding.mnc1.text = activeSubscriptionInfoList[0].mncString
                        }
                    }
                    if (activeSubscriptionInfoList.size >= 2) {
                        // Index 1 fills the second set of views only when at least two
                        // subscriptions are active.
                        binding.carrier2.text = activeSubscriptionInfoList[1].carrierName
                        binding.country2.text = activeSubscriptionInfoList[1].countryIso
                        binding.name2.text = activeSubscriptionInfoList[1].displayName
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            binding.mnc2.text = activeSubscriptionInfoList[1].mncString
                        }
                    }
                }
            }
        }
    }

}
