/*
 * Sets up an onboarding screen with nine options. It lazily builds the view binding, pads the view
 * with id main for the system bars, logs the "second_onboarding" event and loads a native ad only
 * when its flag is on. It then routes each option view to UsageOptionClick with its own integer
 * code.
 */
package com.dornerix.lteonlyapp.activities

import app.binding.BindingFactory

import databinding.UserUsageInfoBinding

import app.base.BaseActivity

import app.prefs.AppPrefs

import app.netmonitor.UsageOptionClick

import app.ads.NativeAdUtils

import android.os.Bundle
import android.view.View

import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.dornerix.lteonlyapp.R
import app.util.AppHelpers

class UserUsageInfoActivity : BaseActivity() {

    // Viewbinding
    val binding: UserUsageInfoBinding by lazy { BindingFactory(this, 10).invoke() as UserUsageInfoBinding }

    companion object {
        @JvmField
        val INITIAL_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Log event for screen_name : second_onboding

        AppHelpers.logEvent(this,"second_onboarding")

        // Load the native ad if enabled
        if (AppPrefs.prefs().getBoolean("Language_Screen_Native", false)) {
            // The flag defaults to false, so the container stays hidden unless the flag is stored
            // as true; no card view is passed here.
            NativeAdUtils.loadNativeAd(this, binding.nativeAdContainer, null, getString(R.string.native_ad_on_language_screen))
        } else {
            binding.nativeAdContainer.visibility = View.GONE
        }

        // Setup Click listeners
        AppPrefs.setClickListener(binding.tvOption, UsageOptionClick(this, 1))
        AppPrefs.setClickListener(binding.outdoorOption, UsageOptionClick(this, 2))
        AppPrefs.setClickListener(binding.tabletOption, UsageOptionClick(this, 3))
        AppPrefs.setClickListener(binding.phoneOption, UsageOptionClick(this, 4))
        AppPrefs.setClickListener(binding.usbOption, UsageOptionClick(this, 5))
        AppPrefs.setClickListener(binding.wearablesOption, UsageOptionClick(this, 6))
        AppPrefs.setClickListener(binding.laptopOption, UsageOptionClick(this, 7))
        AppPrefs.setClickListener(binding.travelOption, UsageOptionClick(this, 8))
        // headphoneOption takes code 0 and the other eight take 1 to 8, so every option reaches
        // UsageOptionClick with a distinct code.
        AppPrefs.setClickListener(binding.headphoneOption, UsageOptionClick(this, 0))
    }


}
