/*
 * Handles SettingActivity clicks, one action per caseIndex: premium entry, theme toggle, language,
 * a pager screen, an external web page and sharing the app. Every case returns Unit even though
 * the declared return type is Any?. Preferences and night mode are the only state it shares with
 * the dashboard handler, through the same IS_DARK key.
 */
package app.netmonitor

import app.prefs.AppPrefs
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import com.dornerix.lteonlyapp.activities.LanguageActivity
import com.dornerix.lteonlyapp.activities.SettingActivity
import com.dornerix.lteonlyapp.activities.ViewpagerActivity
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import app.state.AppState

class SettingClickHandler(
    val settingActivity: SettingActivity,
    val caseIndex: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // The cast runs before the when, so every case, the share fallback included, needs a View
        // argument.
        p1 as View
        when (caseIndex) {
            0 -> {
                // Cases 0 and 5 make the same two calls, in opposite order.
                AppState.opParams(settingActivity)
                app.util.AppHelpers.logEvent(settingActivity, "premium_from_setting")
                return Unit
            }
            1 -> {
                // The toggle reads the active configuration, as the dashboard does, but changes no
                // icon here. Night in effect leads to light and IS_DARK false; anything else leads
                // to dark and IS_DARK true.
                val isNight = (settingActivity.resources.configuration.uiMode and
                        android.content.res.Configuration.UI_MODE_NIGHT_MASK) ==
                        android.content.res.Configuration.UI_MODE_NIGHT_YES
                if (isNight) {
                    AppPrefs.prefs().putBoolean("IS_DARK", false)
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                } else {
                    AppPrefs.prefs().putBoolean("IS_DARK", true)
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                }
                return Unit
            }
            2 -> {
                Firebase.analytics.logEvent("LANGUAGE_APP") {}
                settingActivity.startActivity(Intent(settingActivity, LanguageActivity::class.java))
                return Unit
            }
            3 -> {
                settingActivity.startActivity(Intent(settingActivity, ViewpagerActivity::class.java))
                return Unit
            }
            4 -> {
                // Opens the page through ACTION_VIEW, leaving the choice of handling app to the
                // system.
                settingActivity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/home"))
                )
                return Unit
            }
            5 -> {
                app.util.AppHelpers.logEvent(settingActivity, "premium_from_setting")
                AppState.opParams(settingActivity)
                return Unit
            }
            6 -> {
                if (AppPrefs.prefs().getBoolean("SIM_SETTINGS_INTER_AD", true)) {
                    settingActivity.finish()
                } else {
                    settingActivity.finish()
                }
                return Unit
            }
            else -> {
                Firebase.analytics.logEvent("SHARE_APP") {}
                val shareTitle = settingActivity.getString(2131886126)
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TITLE, shareTitle)
                    putExtra(
                        Intent.EXTRA_TEXT,
                        "https://play.google.com/store/apps/details?id=com.example.app"
                    )
                }
                settingActivity.startActivity(Intent.createChooser(shareIntent, null))
                return Unit
            }
        }
    }
}
