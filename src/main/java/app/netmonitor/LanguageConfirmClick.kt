package app.netmonitor

import android.content.Intent
import android.view.View
import app.prefs.AppPrefs
import com.dornerix.lteonlyapp.activities.FeatureActivity
import com.dornerix.lteonlyapp.activities.LanguageActivity
import com.dornerix.lteonlyapp.activities.SplashActivity
import com.bumptech.glide.c_2

class LanguageConfirmClick(
    private val activity: LanguageActivity,
    private val showPermissionScreen: Boolean
) : (View) -> Unit {

    override fun invoke(view: View) {
        // Saved before either branch, so both paths see the chosen language.
        AppPrefs.store().putString(
            "LANG",
            activity.language
        )
        if (showPermissionScreen) {
            c_2.C(activity, "permission_screen_from_language_screen")
            // The language is applied here only, before the feature screen opens.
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
            // Finishes this screen and the earlier ones in its task, leaving the new splash screen
            // as the entry point.
            activity.finishAffinity()
        }
    }
}
