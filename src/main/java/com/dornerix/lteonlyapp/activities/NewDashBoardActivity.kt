/*
 * Runs the dashboard hub. onCreate clears the cached native ad and loads ads unless the user has
 * purchased. It also starts an in-app review request and an app update check through service
 * connectors, shows the premium screen or asks for notification permission, sizes and loads a
 * collapsible banner, and binds each button to a DashboardClickHandler. Review and update results
 * arrive later as Tasks handled by listener objects. onResume finishes a pending data usage
 * request by checking usage stats access, and the companion counters are shared with other screens
 * and reset in onDestroy.
 */
package com.dornerix.lteonlyapp.activities

import app.ads.CollapsibleBannerLoader
import ads.InterstitialAds
import app.ads.NativeAdUtils
import android.Manifest
import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import appupdate.UpdateFactory
import appupdate.UpdateManager
import appupdate.UpdateModule
import appupdate.UpdateService
import appupdate.UpdateTask
import app.base.BaseActivity
import databinding.DashboardBinding
import app.cache.NativeAdCache
import callbacks.OpenScreenAction
import com.dornerix.lteonlyapp.R
import com.dornerix.lteonlyapp.activities.data_usage.DataUsageActivity
import app.util.AppHelpers
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import app.listeners.InsetsAndAdListener
import app.listeners.ReviewFlowListener
import compat.DialogBuilder
import androidx.core.content.ContextCompat
import handlers.DashboardNativeAdListener
import app.netmonitor.DashboardClickHandler
import listeners.GlobalLayoutListener as DashboardLayoutListener
import handlers.DialogCallback
import inject.UpdateComponent
import androidx.core.view.ViewCompat
import java.util.Locale
import app.listeners.CallbackDispatcher
import playcore.PlayLogger
import playcore.ServiceTask
import playerrors.PlayCoreException
import app.prefs.AppPrefs
import app.state.AppState as PremiumStatus
import result.ResultLauncher
import review.ReviewFlowRequest
import review.ReviewService
import reviewapi.ReviewClient
import reviewerrors.ReviewErrors
import androidx.core.app.ActivityCompat
import updatecore.UpdateLogger

class NewDashBoardActivity : BaseActivity() {


    /**
     * When true, the next onResume checks usage access and either explains the permission or opens
     * DataUsageActivity, then clears the flag so this happens once.
     */
    var pendingDataUsageCheck = false
    var pendingPermissionCheck = false

    /**
     * Set in onCreate, because registerForActivityResult must be called before the activity
     * reaches STARTED; it stays null until then.
     */
    var updateFlowLauncher: ResultLauncher? = null
    val binding by lazy { DashboardBinding.inflate(layoutInflater) }


    /**
     * The Ok button and cancelling the dialog are each wrapped in a DialogCallback around the same
     * onButtonClick, so the caller's lambda is attached to both ways the dialog can close.
     */
    fun showDialog(title: String, message: String, onButtonClick: (Any?) -> Unit) {
        val builder = DialogBuilder(this)
        builder.params.title = title
        builder.params.message = message
        builder.setPositiveButton("Ok", DialogCallback(onButtonClick, 0))
        builder.setOnCancelListener(DialogCallback(onButtonClick, 1))
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Navigation is deferred to the OpenScreenAction passed to InterstitialAds.show, which carries
     * the target activity class.
     */
    fun openScreen(activity: Class<*>) {
        InterstitialAds.show(
            this,
            OpenScreenAction(1, this, activity)
        )

    }

    /**
     * super.onBackPressed is not called, so the default finish does not happen here; what back
     * does is left to the DashboardClickHandler given to the interstitial.
     */
    override fun onBackPressed() {
        InterstitialAds.show(
            this,
            DashboardClickHandler(this, 5)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById(R.id.main),
            InsetsAndAdListener(7)
        )
        // Drops any ad left in NativeAdCache by an earlier load before a new request starts;
        // purchased users skip the AdLoader request entirely.
        NativeAdCache.nativeAd = null
        if (!AppPrefs.instance().isPurchased()) {
            val adLoader = AdLoader.Builder(this, getString(R.string.dash_native))
                .forNativeAd(
                    InsetsAndAdListener(20)
                )
                .withAdListener(DashboardNativeAdListener(2))
                .build()
            adLoader.loadAd(AdRequest.Builder().build())


        }


        // Request the in-app review flow
        val reviewClient = ReviewClient(ReviewService(applicationContext))
        val reviewService = reviewClient.service
        val reviewLogger = ReviewService.logger
        reviewLogger.info("requestInAppReview (%s)", reviewService.packageName)
        val reviewConnector = reviewService.connector
        val reviewTask: Task<Any?>
        // Without a connector no request can be sent, so a Task that has already failed is built
        // instead; both branches leave reviewTask for the same listener below.
        if (reviewConnector == null) {
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e(
                    "PlayCore",
                    PlayLogger.format(
                        reviewLogger.tag,
                        "Play Store app is either not installed or not the official version"
                    )
                )
            }
            val errorCode = -1
            val errorMessages = ReviewErrors.messages
            // The message suffix is empty unless ReviewErrors.messages has an entry for the code;
            // if it does, that text and a reference anchor taken from ReviewErrors.names are
            // appended.
            val message = String.format(
                Locale.getDefault(),
                "Review Error(%d): %s",
                errorCode,
                if (!errorMessages.containsKey(errorCode)) ""
                else "${errorMessages[errorCode]} (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#${ReviewErrors.names[errorCode]})"
            )
            reviewTask = Tasks.forException(PlayCoreException(Status(-1, message)))
        } else {
            // The request is posted to the connector's handler, and reviewTask is this source's
            // task, so ReviewFlowListener runs only once something holding the source sets a
            // result or an error.
            val source = TaskCompletionSource<Any?>()
            val request = ReviewFlowRequest(reviewService, source, source)
            reviewConnector.handler().post(ServiceTask(reviewConnector, source, source, request))
            reviewTask = source.task
        }
        reviewTask.addOnCompleteListener(
            ReviewFlowListener(
                7,
                reviewClient,
                this@NewDashBoardActivity
            )
        )
        AppHelpers.logEvent(this, "dashboard_screen")


        // Non-premium users are sent to the premium screen; only premium users reach the
        // notification prompt.
        if (!PremiumStatus.isPremium()) {

            AppHelpers.logEvent(this, "premium_from_splash_screen")
            PremiumStatus.showPremiumScreen(this)
        } else {
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions are
            // not asked; 300 is the request code that comes back in onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        300
                    )
                }
            }
        }

        // A missing DASHBOARD_ADMOB_NATIVE_AD value counts as on; when it is off, the card is
        // hidden.
        if (AppPrefs.instance().getBoolean("DASHBOARD_ADMOB_NATIVE_AD",true)) {
            val unifiedAdContainer = binding.nativeAdContainer
            val admobCard = binding.nativeAdCard
            val nativeAdId = "YOUR_DASHBOARD_NATIVE_AD_UNIT_ID"
            NativeAdUtils.loadNativeAd(this@NewDashBoardActivity, unifiedAdContainer, admobCard, nativeAdId)
        } else {
            binding.nativeAdCard.visibility = View.GONE
        }

        val bannerAdBtn = binding.bannerContainer
        // In onCreate the container has not been laid out yet, so its width is normally 0 and the
        // window width is used instead: before R through the display metrics, from R on through
        // the currentWindowMetrics bounds.
        var adWidthPixels = binding.bannerContainer.width.toFloat()
        if (adWidthPixels == 0f) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                val display = windowManager.defaultDisplay
                val outMetrics = DisplayMetrics()
                display.getMetrics(outMetrics)
                adWidthPixels = outMetrics.widthPixels.toFloat()
            } else {
                val windowMetrics = windowManager.currentWindowMetrics
                val bounds = windowMetrics.bounds
                adWidthPixels = bounds.width().toFloat()
            }
        }
        // The adaptive size expects dp, so pixels are divided by density and truncated; for
        // example, 1080 px at density 2.75 gives 392 dp.
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            this,
            (adWidthPixels / resources.displayMetrics.density).toInt()
        )

        CollapsibleBannerLoader.loadCollapsibleBanner(this, bannerAdBtn, adSize)
        updateFlowLauncher =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), CallbackDispatcher(this, 16))

        // Check whether an app update is available
        val updateComponent = synchronized(UpdateFactory::class.java) {
            // The check and the creation sit inside a lock on UpdateFactory, so concurrent callers
            // create at most one UpdateComponent and all of them share it.
            if (UpdateFactory.component == null) {
                UpdateFactory.component = UpdateComponent(UpdateModule(applicationContext, 0))
            }
            UpdateFactory.component
        }
        // The provider returns an untyped value that is cast to UpdateManager; any other type
        // would throw ClassCastException here.
        val updateManager = updateComponent.provider.get() as UpdateManager
        val targetPackage = updateManager.context.packageName
        val updateLogger = UpdateService.logger
        val updateService = updateManager.service
        val updateConnector = updateService.connector
        val updateInfoTask: Task<Any?>
        // As with the review request, a missing connector yields an already-failed Task, here with
        // code -9, instead of a request.
        if (updateConnector == null) {
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", UpdateLogger.format(updateLogger.tag, "onError(%d)", -9))
            }
            updateInfoTask = Tasks.forException(PlayCoreException(-9))
        } else {
            updateLogger.info("requestUpdateInfo(%s)", targetPackage)
            val source = TaskCompletionSource<Any?>()
            val request = UpdateTask(updateService, source, targetPackage, source)
            updateConnector.handler().post(UpdateTask(updateConnector, source, source, request))
            updateInfoTask = source.task
        }
        // Only success is listened for; the update info result goes to a DashboardClickHandler
        // that holds the update manager and this activity, wrapped in a CallbackDispatcher.
        updateInfoTask.addOnSuccessListener(
            CallbackDispatcher(
                DashboardClickHandler(
                    updateManager,
                    this@NewDashBoardActivity
                ),
                15
            )
        )





        AppPrefs.setClickListener(binding.settingsBtn,
            DashboardClickHandler(this@NewDashBoardActivity, 17))
        // When IS_DARK is true the icon shows the light drawable; otherwise the layout's own image
        // stays.
        if (AppPrefs.instance().getBoolean("IS_DARK", false)) {
            binding.themeIcon.setImageResource(R.drawable.ic_light)
        }

        // This listener fires after layout passes on the banner container, when its real size is
        // known.
        binding.bannerContainer.viewTreeObserver.addOnGlobalLayoutListener (
            DashboardLayoutListener(
                this,
                0
            )
        )

        AppPrefs.setClickListener(binding.rateBtn,
            DashboardClickHandler(this@NewDashBoardActivity, 18))

        AppPrefs.setClickListener(binding.notificationBtn,
            DashboardClickHandler(this@NewDashBoardActivity, 0))
        AppPrefs.setClickListener(binding.lteOnlyBtn,
            DashboardClickHandler(this@NewDashBoardActivity, 1))
        AppPrefs.setClickListener(binding.dataUsageBtn,
            DashboardClickHandler(this@NewDashBoardActivity, 2))

        AppPrefs.setClickListener(binding.themeIcon,
            DashboardClickHandler(this@NewDashBoardActivity, 3))


        AppPrefs.setClickListener(binding.featureBtn,
            DashboardClickHandler(this@NewDashBoardActivity, 4))

        AppPrefs.setClickListener(binding.speedTestBtn,
            DashboardClickHandler(this@NewDashBoardActivity, 15))

        AppPrefs.setClickListener(binding.networkInfoBtn,
            DashboardClickHandler(this@NewDashBoardActivity, 16))


    }


    /**
     * Resetting here restarts the resume count for the next dashboard, and the SplashActivity
     * flags record that the dashboard is closed and destroyed.
     */
    override fun onDestroy() {
        resumeCount = 0
        SplashActivity.isDashboardOpen = false
        SplashActivity.isDashboardDestroyed = true
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (pendingDataUsageCheck) {
            if (!hasUsageAccess()) {
                showDialog(getString(R.string.usage_permission),
                    getString(R.string.usage_permission_message),
                    DashboardClickHandler(this, 14))
            } else {
                Firebase.analytics.logEvent("DATA_USAGE_BUTTON") { }
                startActivity(Intent(this, DataUsageActivity::class.java))
            }
            pendingDataUsageCheck = false

        } else {
            // resumeCount lives in the companion, so a new instance does not reset it; only
            // onDestroy does.
            resumeCount++
            if (resumeCount > 2) {
                AppPrefs.instance().getBoolean("SHOW_ON_RESUME", false)
            }

        }

    }



    /**
     * Reads the GET_USAGE_STATS app op for this app's own uid. Only MODE_ALLOWED counts, so
     * MODE_DEFAULT or MODE_IGNORED give false, as does a NameNotFoundException.
     */
    fun hasUsageAccess(): Boolean {
        return try {
            val packageManager = packageManager
            val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
            val appOpsManager = getSystemService(APP_OPS_SERVICE) as AppOpsManager
            val mode = appOpsManager.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                applicationInfo.uid,
                applicationInfo.packageName
            )
            mode == AppOpsManager.MODE_ALLOWED
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    companion object {

        @JvmField
        var resumeCount = 0

        /**
         * MainActivity also sets this to true when it reads it as false and MAIN_INTER_AD is on.
         */
        @JvmField
        var interstitialShown = false
    }

}
