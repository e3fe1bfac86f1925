/*
 * Runs the startup screen. Before super.onCreate it sets the night mode from a stored flag, then
 * applies the stored locale, binds its views, subscribes to a messaging topic and logs events, one
 * of them numbered from the stored open counter. It then requests consent information, loads
 * splash ads unless subscribed, configures Remote Config, and connects the billing client kept in
 * AppState, reporting one outcome for each connection state. Depending on a flag and the purchase
 * state, it may load a splash interstitial or run runProgress, and it always starts
 * animateProgress, keeping its Job in initJob. The companion's flags are process-wide, and back
 * presses are swallowed.
 */
package com.dornerix.lteonlyapp.activities

import app.adapter.LanguageViewHolder

import app.config.RemoteConfigSettingsBlock

import app.base.BaseActivity

import Z0.a_2
import Z0.m_2
import Z0.n_2
import Z0.p_2

import app.prefs.AppPrefs

import app.prefs.SettingsPrefs

import app.state.AppState

import app.netmonitor.runProgress
import app.netmonitor.animateProgress
import app.netmonitor.SplashCallbacks
import app.netmonitor.SplashCallback
import app.netmonitor.loadSplashAds

import app.listeners.ClickListener

import app.remoteconfig.RemoteConfigListener

import app.ads.InterstitialAdState
import app.ads.SplashInterstitialLoadCallback

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.work.j_2

import com.dornerix.lteonlyapp.R
import app.util.AppHelpers
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity() {
    /**
     * Process-wide flags shared with other screens that outlive this instance; isActive starts
     * true and is set false in onDestroy.
     */
    companion object {
        @JvmField
        var isActive = true

        @JvmField
        var isLoaded = false

        @JvmField
        var dashboardFromSplash = false

        @JvmField
        var isDashboardOpen = false

        @JvmField
        var isDashboardDestroyed = false
    }

    lateinit var cardView: MaterialCardView

    lateinit var consentInformation: ConsentInformation
    lateinit var startButton: AppCompatButton
    lateinit var progressIndicator: LinearProgressIndicator
    lateinit var adContainer: FrameLayout
    lateinit var text: TextView
    var initJob: Job? = null
    var index1 = 0
    // Every posted progress step counts in index1; the 101st (100%) makes the splash ready.
    val ready: Boolean
        get() = index1 > 100
    var nativeAdLoaded = false
    @JvmField
    var isAdsInitialized = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Apply Dark Mode Before UI Initialization
        if (AppPrefs.prefs().getBoolean("IS_DARK", false)) {
            // Set before super.onCreate so the first inflation already uses the chosen theme; 2 is
            // AppCompatDelegate's night-yes mode and 1 its night-no mode.
            AppCompatDelegate.setDefaultNightMode(2)
        } else {
            AppCompatDelegate.setDefaultNightMode(1)
        }

        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_splash)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Fetch language preference in one call
        val language = AppPrefs.prefs().getString("LANG", "en")

        // Falls back to "en" when no language has been stored.
        language.let { setAppLocale(it) }

        // Initialize UI components in one block
        val ads = findViewById<FrameLayout>(R.id.ad)
        this.adContainer = ads
        text = findViewById(R.id.progressText)
        val cardView = findViewById<MaterialCardView>(R.id.save)
        this.cardView = cardView
        val progressIndicator = findViewById<LinearProgressIndicator>(R.id.rateLinear)
        this.progressIndicator = progressIndicator
        val startButton = findViewById<AppCompatButton>(R.id.startBtn)
        this.startButton = startButton

        // Subscribe to the Firebase topic
        try {
            Log.e("FirebaseMessaging", "subscribed")
            FirebaseMessaging.getInstance().subscribeToTopic("4g_old_release") // topic name
        } catch (e: Exception) {
            Log.e("FirebaseMessaging", e.toString())
        }

        // Log Firebase Event
        AppHelpers.logEvent(this, "splash_screen")

        // Log Session Count
        val settingsPrefs = AppPrefs.prefs()
        // A counter stored under another type throws ClassCastException, which is logged and read
        // as 0. The event is one ahead of the stored count: a count of 4 logs "session_5", and a
        // mismatch logs "session_1".
        val openCount = try {
            settingsPrefs.preferences.getInt("app_open_counter", 0)
        } catch (e: ClassCastException) {
            SettingsPrefs.logTypeMismatch("app_open_counter", "Int", e)
            0
        }
        AppHelpers.logEvent(this, "session_${openCount + 1}")

        val params = ConsentRequestParameters.Builder()
            .build()

        val consentInformation = UserMessagingPlatform.getConsentInformation(this)
        this.consentInformation = consentInformation
        // Success goes to SplashCallbacks; the failure listener is an empty lambda, so an update
        // error triggers nothing here.
        consentInformation.requestConsentInfoUpdate(this, params, SplashCallbacks(this), {})


        // Defaults to false, so splash ads load unless a subscription flag has been stored as
        // true.
        if (!AppPrefs.prefs().getBoolean("isSubscribed", false)) {
            lifecycleScope.launch { loadSplashAds() }
        }

        FirebaseApp.initializeApp(this)

        // Inside apply, this is the FirebaseRemoteConfig instance, so RemoteConfigListener
        // receives that object rather than the activity; each of the three calls starts its own
        // asynchronous task.
        FirebaseRemoteConfig.getInstance().apply {
            // Create config settings via KTX extension
            setConfigSettingsAsync(remoteConfigSettings(RemoteConfigSettingsBlock(1)))
            // Set default values
            setDefaultsAsync(R.xml.default_settings)
            // Get fresh values
            fetchAndActivate().addOnCompleteListener(RemoteConfigListener(this))
        }

        // Done in onCreate because activity result launchers must be registered before the
        // activity is started.
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), SplashCallbacks(this))

        Log.e("BILLING_CLIENT", "initializeBillingClient:called ")

        val pendingPurchasesParams = LanguageViewHolder(16)
        val purchasesListener = SplashCallbacks(this, this)
        // The new client is kept process-wide in AppState, and the connection attempt below reads
        // it back from there.
        AppState.billingClient = a_2(pendingPurchasesParams, this, purchasesListener)
        Log.e("BILLING_CLIENT", "connectToGooglePlayBilling: called")
        val billingClient = AppState.billingClient!!
        val stateListener = j_2(17)
        // Connect the billing client to the Play Store billing service
        if (billingClient.a()) {
            zzb.zzj("BillingClient", "Service connection is valid. No need to re-initialize.")
            billingClient.g(n_2.b(6))
            j_2.s(p_2.i)
        } else if (billingClient.a == 1) {
            zzb.zzk("BillingClient", "Client is already in the process of connecting to billing service.")
            val result = p_2.d
            billingClient.f(n_2.a(37, 6, result))
            j_2.s(result)
        } else if (billingClient.a == 3) {
            zzb.zzk(
                "BillingClient",
                "Client was already closed and can't be reused. Please create another instance."
            )
            val result = p_2.j
            billingClient.f(n_2.a(38, 6, result))
            j_2.s(result)
        } else run setup@{
            // Moving to state 1 before binding sends any second attempt made meanwhile into the
            // "already connecting" branch; every failure below resets the state to 0 so a later
            // attempt can retry.
            billingClient.a = 1
            zzb.zzj("BillingClient", "Starting in-app billing setup.")
            billingClient.h = m_2(billingClient, stateListener)
            // The implicit intent is narrowed to the Play Store package and resolved with
            // queryIntentServices, because bindService needs an explicit component, which is built
            // below from the first match.
            val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
            intent.setPackage("com.android.vending")
            val services: List<ResolveInfo>? = billingClient.e.packageManager.queryIntentServices(intent, 0)
            // This value stays when no service resolves; the paths below overwrite it with 1 for a
            // match without service info, 40 for a wrong package or a missing name, and 39 when
            // the bind is refused.
            var errorCode = 41
            if (services != null && !services.isEmpty()) {
                val serviceInfo: ServiceInfo? = services[0].serviceInfo
                if (serviceInfo != null) {
                    val packageName = serviceInfo.packageName
                    val name = serviceInfo.name
                    if ("com.android.vending" == packageName && name != null) {
                        val component = ComponentName(packageName, name)
                        val explicitIntent = Intent(intent)
                        explicitIntent.component = component
                        explicitIntent.putExtra("playBillingLibraryVersion", billingClient.b)
                        // Flag 1 is Context.BIND_AUTO_CREATE; on success, return@setup skips the
                        // failure reporting that follows.
                        if (billingClient.e.bindService(explicitIntent, billingClient.h, 1)) {
                            zzb.zzj("BillingClient", "Service was bonded successfully.")
                            return@setup
                        }
                        zzb.zzk("BillingClient", "Connection to Billing service is blocked.")
                        errorCode = 39
                    } else {
                        zzb.zzk("BillingClient", "The device doesn't have valid Play Store.")
                        errorCode = 40
                    }
                } else {
                    errorCode = 1
                }
            }
            // Every path that did not bind ends here with its error code and returns the state to
            // 0.
            billingClient.a = 0
            zzb.zzj("BillingClient", "Billing service unavailable on device.")
            val result = p_2.c
            billingClient.f(n_2.a(errorCode, 6, result))
            j_2.s(result)
        }

        startButton.setOnClickListener(
            ClickListener(this, 6)
        )

        // Interstitial Ad Logic
        if (AppPrefs.prefs().getBoolean("SPLASH_ADMOB_INTERSTITIAL_AD", true)) {
            // The flag defaults to true. When it is on but AppState.isPurchased() is true, no
            // interstitial loads and runProgress is not launched here, so only animateProgress
            // below runs.
            val splashCallback = SplashCallback(this, 0)
            if (!AppState.isPurchased()) {
                // Drops any interstitial held in the shared state before the new load starts.
                if (InterstitialAdState.innerInterstitial != null) {
                    InterstitialAdState.innerInterstitial = null
                }
                val parameters = AdRequest.Builder().build()
                val interstitialAd = parameters

                val splashInterstitialLoadCallback = SplashInterstitialLoadCallback(splashCallback, this)
                // The SplashCallback with code 0 is wrapped in the load callback passed to the
                // load.
                InterstitialAd.load(this, getString(R.string.splash_admob_interstitial_ad), interstitialAd, splashInterstitialLoadCallback)

            }
        } else {
            // With the interstitial flag off, runProgress is launched instead of an ad load.
            lifecycleScope.launch { runProgress() }
        }

        // Launched on every path, after the branches above; lifecycleScope cancels it when the
        // activity is destroyed.
        initJob = lifecycleScope.launch { animateProgress() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Set after super.onDestroy so that code reading SplashActivity.isActive sees this screen
        // as gone.
        isActive = false
    }



    // Simplified Back Button Disabling
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {}
}
