/*
 * Handles the callbacks of the language screen, picked by index. Index 0 takes a View and closes
 * the activity. Any other index takes a language string, logs it and stores it on the activity.
 */
package app.netmonitor

import android.view.View
import com.dornerix.lteonlyapp.activities.LanguageActivity
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class LanguageClick(
    private val activity: LanguageActivity,
    private val index: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                // The cast's result is unused. It throws ClassCastException when index 0 receives
                // anything other than a View.
                value as View
                activity.finish()
            }
            else -> {
                val selectedLanguage = value as String
                // The event name is the language string itself, sent with an empty parameter
                // bundle.
                Firebase.analytics.logEvent(selectedLanguage, ParametersBuilder().bundle)
                activity.language = selectedLanguage
            }
        }
    }
}
