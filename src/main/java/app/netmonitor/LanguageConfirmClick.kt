/*
 * Confirms the chosen language by saving it under "LANG". It then sends the user either to the
 * feature screen or back to the splash screen, depending on showPermissionScreen.
 */
package app.netmonitor

import android.content.Intent
import android.view.View
import app.prefs.AppPrefs
import com.dornerix.lteonlyapp.activities.FeatureActivity
import com.dornerix.lteonlyapp.activities.LanguageActivity
import com.dornerix.lteonlyapp.activities.SplashActivity
import app.util.AppHelpers

class LanguageConfirmClick(
    private val activity: LanguageActivity,
    private val showPermissionScreen: Boolean
) : (View) -> Unit {

    override fun invoke(view: View) {
        // The write comes first, so both branches leave the stored "LANG" equal to
        // activity.language.
        AppPrefs.store().putString(
            "LANG",
            activity.language
        )
        if (showPermissionScreen) {
            AppHelpers.logEvent(activity, "permission_screen_from_language_screen")
            // Only this branch applies the language before leaving. Its finish() removes just this
            // activity.
            activity.applyLanguage(activity.language)
            activity.startActivity(
                Intent(
                    activity,
                    FeatureActivity::class.java
                )
            )
            activity.finish()

        } else {
            activity.startActivity(
                Intent(
                    activity,
                    SplashActivity::class.java
                )
            )
            // finishAffinity also closes the activities below this one in the task that share its
            // affinity, so the app continues from the freshly started SplashActivity alone.
            activity.finishAffinity()
        }
    }
}
