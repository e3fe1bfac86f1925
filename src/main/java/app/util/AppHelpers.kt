package app.util

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/** The app's analytics and permission-prompt helpers. */
object AppHelpers {
    /** Logs the analytics event [event]. */
    @JvmStatic
    fun logEvent(context: Context, event: String) {
        Firebase.analytics.logEvent(event, Bundle())
    }

    /**
     * Explains why a permission is needed. Allow runs [onAllow]; Deny, back or a tap outside runs
     * [onDeny].
     */
    @JvmStatic
    fun showPermissionRationale(context: Activity, activity: Activity, message: String, onAllow: () -> Any?, onDeny: () -> Any?) {
        AlertDialog.Builder(activity)
            .setTitle("Permission Required")
            .setMessage(message)
            .setPositiveButton("Allow") { _, _ -> onAllow() }
            .setNegativeButton("Deny") { _, _ -> onDeny() }
            .setOnCancelListener { onDeny() }
            .show()
    }
}
