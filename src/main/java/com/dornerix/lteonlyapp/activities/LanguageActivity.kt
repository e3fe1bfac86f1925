/*
 * Lets the user pick an app language from a fixed list shown in a RecyclerView. On creation it may
 * load a native ad and hides the back button on first launch. The back, done and row taps go to
 * LanguageClick or LanguageConfirmClick handlers, and each handler receives this activity.
 */
package com.dornerix.lteonlyapp.activities

import app.feature.LanguageAdapter
import app.ads.NativeAdUtils
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import databinding.LanguageBinding
import com.dornerix.lteonlyapp.R
import app.listeners.InsetsAndAdListener
import app.netmonitor.LanguageClick
import app.netmonitor.LanguageConfirmClick
import androidx.core.view.ViewCompat
import app.prefs.AppPrefs

class LanguageActivity : BaseActivity() {
    val binding by lazy { LanguageBinding.inflate(layoutInflater) }

    /**
     * Read once, when the activity is constructed, from the LANG preference; it falls back to en
     * when nothing is stored.
     */
    var language = AppPrefs.instance().getString("LANG", "en")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById(R.id.main),
            InsetsAndAdListener(5)
        )


        // The native ad loads only when the Language_Screen_Native flag is true; otherwise the
        // container is set to GONE so it takes no layout space.
        val showLanguageNative = AppPrefs.instance().getBoolean("Language_Screen_Native", false)
        if (showLanguageNative) {
            val unifiedAdContainer = binding.adContainer
            val nativeAdId = getString(R.string.Language_Native)
            NativeAdUtils.loadNativeAd(this@LanguageActivity, unifiedAdContainer, null, nativeAdId)
        } else {
            binding.adContainer.visibility = View.GONE
        }
        val isFirstTime = AppPrefs.instance().getBoolean("is_FIRST_TIME", true)

        // When is_FIRST_TIME is unset or true the back button is hidden, and the same flag is also
        // handed to LanguageConfirmClick below.
        if (isFirstTime) {
            binding.backBtn.visibility = View.GONE
        }
        AppPrefs.setClickListener(binding.backBtn, LanguageClick(this, 0))

        AppPrefs.setClickListener(binding.doneBtn, LanguageConfirmClick(this, isFirstTime))

        binding.languageRecycler.layoutManager = LinearLayoutManager(this)

        // Each entry is a display name, a language code and a Boolean; only System Default carries
        // true, and it shares the code en with English.
        val languageList = arrayListOf(
            Triple("System Default", "en", true),
            Triple("Chinese", "zh", false),
            Triple("English", "en", false),
            Triple("Hindi", "hi", false),
            Triple("Indonesian", "id", false),
            Triple("Italian", "it", false),
            Triple("Japanese", "ja", false),
            Triple("Korean", "ko", false),
            Triple("Malay", "ms", false),
            Triple("Spanish", "es", false),
            Triple("Vietnamese", "vi", false)
        )


        binding.languageRecycler.adapter = LanguageAdapter(
            languageList,
            LanguageClick(this, 1)
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
