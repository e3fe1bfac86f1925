package app.base

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import app.prefs.AppPrefs
import java.util.Locale

/**
 * Base of every screen: it shows the screen in the language stored under LANG.
 */
open class BaseActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        val locale = Locale(AppPrefs.prefs().getString("LANG", "en") ?: "en")
        Locale.setDefault(locale)
        val config = Configuration(newBase.resources.configuration)
        config.setLocale(locale)
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    /** Switches this screen's resources to [language] (a code such as "en" or "hi"). */
    fun setAppLocale(language: String?) {
        val locale = Locale(language ?: "en")
        Locale.setDefault(locale)
        val config = resources.configuration
        config.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    fun applyLanguage(language: String?) = setAppLocale(language)
}
