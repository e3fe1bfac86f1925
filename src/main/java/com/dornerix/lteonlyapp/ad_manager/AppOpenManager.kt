package com.dornerix.lteonlyapp.ad_manager

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.AppOpenLoadCallback
import app.ads.InterstitialAdState
import app.state.AppState
import com.dornerix.lteonlyapp.R
import com.dornerix.lteonlyapp.activities.SplashActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Shows an app-open ad each time the app comes back to the foreground. It follows the activity on
 * screen through the lifecycle callbacks, and the process lifecycle (through
 * AppOpenManager_LifecycleAdapter) calls onResume when the app is started again.
 */
class AppOpenManager(private val application: Application) : LifecycleObserver,
    Application.ActivityLifecycleCallbacks {

    var currentActivity: Activity? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Premium users, a showing interstitial and the splash screen (the app is only starting) get
     * no app-open ad. AppOpenLoadCallback shows the ad once it has loaded.
     */
    @Suppress("DEPRECATION")
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onResume() {
        val activity = currentActivity
        if (AppState.isAdFree() || InterstitialAdState.isShowingAd || activity == null || activity is SplashActivity) {
            return
        }
        adLoadingDialog = Dialog(activity).apply {
            setContentView(R.layout.loading_dialog_layout)
            setCancelable(false)
            show()
        }
        AppOpenAd.load(
            application,
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            AdRequest.Builder().build(),
            AppOpenLoadCallback(this)
        )
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        @JvmField
        var appOpenAd: AppOpenAd? = null

        @JvmField
        var adLoadingDialog: Dialog? = null
    }
}
