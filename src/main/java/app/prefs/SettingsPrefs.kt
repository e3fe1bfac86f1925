package app.prefs

import android.util.Log

object SettingsPrefs {
    /** Reports a setting stored under another type than the one the reader asked for. */
    @JvmStatic
    fun logTypeMismatch(key: String, type: String, e: ClassCastException) {
        Log.w("SettingsPrefs", "Setting $key is not stored as $type", e)
    }
}
