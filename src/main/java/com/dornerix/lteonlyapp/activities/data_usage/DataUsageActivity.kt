/*
 * Shows the user's data usage with an optional native ad and a collapsible adaptive banner. Usage
 * is loaded by the view model on an IO coroutine and reaches the screen through LiveData. Success,
 * Error and Loading states each update the labels, the progress bar or a toast. Chart data goes to
 * a DataUsageCallback observer. The view model must be obtained before the load is launched and
 * before the observers are registered.
 */
package com.dornerix.lteonlyapp.activities.data_usage

import app.ads.CollapsibleBannerLoader
import app.ads.NativeAdUtils
import app.base.BaseActivity
import databinding.DataUsageBinding
import app.prefs.AppPrefs
import usage.DataUsageUtils
import usage.DataUsageViewModel
import app.usage.UsageState
import app.usage.DataUsageCallback

import android.app.usage.NetworkStatsManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.AppHelpers
import com.google.android.gms.ads.AdSize
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DataUsageActivity : BaseActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * The binding is first read at setContentView, so inflation happens once, inside onCreate.
     */
    val binding: DataUsageBinding by lazy {
        DataUsageBinding.inflate(layoutInflater)
    }

    lateinit var viewModel: DataUsageViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style of the system bar can be set by passing SystemBarStyle instances as parameters.
        enableEdgeToEdge()
        setContentView(binding.root)

        AppHelpers.logEvent(this, "data_usage_screen")
        // The provider is backed by this activity's store, so the same view model survives
        // configuration changes.
        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[DataUsageViewModel::class.java]

        if (AppPrefs.getInstance().getBoolean("DATA_USAGE_NATIVE", true)) {
            NativeAdUtils.loadNativeAd(
                    this, binding.dataUsageNativeAdContainer, null, "ca-app-pub-0000000000000000/0000000002"
            )
        } else {
            binding.dataUsageNativeAdContainer.visibility = View.GONE
        }
        // Adaptive banner as wide as its container, or as the screen while the container has no width yet
        val bannerAdContainer = binding.bannerAdContainer
        // The container has not been laid out yet in onCreate, so its width is normally 0 and the
        // fallbacks below supply the window width.
        var adWidthPixels = binding.bannerAdContainer.width.toFloat()
        val adSize: AdSize
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (adWidthPixels == 0f) {
                val outMetrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(outMetrics)
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            // The width is converted from pixels to dp, so 1080 px at density 2.75 gives about
            // 392.7, truncated to 392.
            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                    (adWidthPixels / resources.displayMetrics.density).toInt())
        } else {
            // These bounds cover the whole current window.
            val windowMetrics = windowManager.currentWindowMetrics
            val bounds = windowMetrics.bounds
            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                    ((if (adWidthPixels == 0f) bounds.width().toFloat() else adWidthPixels) / resources.displayMetrics.density).toInt())
        }
        CollapsibleBannerLoader.loadCollapsibleBanner(this, bannerAdContainer, adSize)
        Firebase.analytics.logEvent("DATA_USAGE_SCREEN", Bundle())

        val statsManager = getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager
        // The load runs off the main thread, and the observers registered below still get the
        // latest value even if it arrives before they are added.
        CoroutineScope(Dispatchers.IO).launch {
            viewModel.loadDataUsage(statsManager)
        }

        binding.recycler.layoutManager = LinearLayoutManager(this)
        val recycler: RecyclerView = binding.recycler
        // The observation is bound to this activity's lifecycle and stops when the activity is
        // destroyed.
        viewModel._chartData.observe(this, DataUsageCallback(this, 0))

        viewModel.usageLiveData.observe(this) { state ->
            // Handle the state update in your UI, e.g., display `usageInBytes` or error
            when (state) {
                is UsageState.Success -> {
                    // Show the data usage amount (in bytes)
                    Log.d("DataUsage", "Data usage: ${state.usageInBytes} bytes")
                    // An exact zero skips the conversion and shows fixed zero texts.
                    if (state.usageInBytes == 0.0) {
                        binding.progressBar.progress = 0
                        binding.downloadUploadTV.text = "Download Data Usage: 0 GB"
                        binding.dataUsageTV.text = "0 GB"
                        binding.category.text = "Category: N/A"
                    } else {
                        val value = DataUsageUtils.convertDataUsageToGBMB(state.usageInBytes, 3)
                        // Progress is in whole MB: 5,242,880 bytes gives 5.
                        binding.progressBar.progress = (state.usageInBytes / (1024 * 1024)).toInt()
                        binding.downloadUploadTV.text = "Download Data Usage: $value"
                        binding.dataUsageTV.text = value
                        binding.category.text = "Category: ${DataUsageUtils.categoriseUsageInGBValue(state.usageInBytes)}"
                    }
                }

                is UsageState.Error -> {
                    // Only a toast and a log entry appear, and the labels keep whatever they
                    // showed before.
                    Toast.makeText(this, state.message, Toast.LENGTH_LONG).show()
                    Log.e("TAG", "onCreate Error: ${state.message}")
                }

                is UsageState.Loading -> {
                    // You can handle loading or other state here if needed
                    Log.d("DataUsage", "current usage loading")
                    // Only the download label changes while loading, and the other views keep
                    // their earlier values.
                    binding.downloadUploadTV.text = "Download Data Usage: Loading..."
                }
            }
        }

        AppPrefs.setOnClick(binding.backIcon) {
            // it is the clicked view, and its context is this activity.
            it.context.goBackScreen()
        }
        AppPrefs.setOnClick(binding.reConstraint) {
            it.context.openWifiMapActivity()
        }

    }
}
