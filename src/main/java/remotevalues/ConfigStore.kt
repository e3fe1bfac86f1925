package remotevalues

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's one settings store: every AppPrefs accessor returns [instance], which ApplicationClass
 * creates at start-up. Values live in the app's default SharedPreferences file, so what one screen
 * writes every other screen reads back.
 */
class ConfigStore(kind: Int, context: Context, defaults: HashMap<*, *>) {

    /** The raw SharedPreferences, for typed reads and writes the helpers below do not cover. */
    @JvmField
    val second: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    val preferences: SharedPreferences
        get() = second

    /** The application's context, for settings whose default is a resource. */
    @JvmField
    val appContext: Context = context.applicationContext ?: context

    fun getBoolean(key: String, defValue: Boolean): Boolean = second.getBoolean(key, defValue)

    fun readBoolean(key: String, defValue: Boolean): Boolean = getBoolean(key, defValue)

    fun isEnabled(key: String, defValue: Boolean): Boolean = getBoolean(key, defValue)

    fun getString(key: String, defValue: String?): String? = second.getString(key, defValue)

    fun putBoolean(key: String, value: Boolean) {
        second.edit().putBoolean(key, value).apply()
    }

    fun putString(key: String, value: String?) {
        second.edit().putString(key, value).apply()
    }

    // "isSubscribed" is written only from a purchase the billing client reports.
    fun isPremium(): Boolean = getBoolean("isSubscribed", false)

    fun isPurchased(): Boolean = isPremium()

    fun isAdsDisabled(): Boolean = isPremium()

    companion object {
        @JvmField
        var instance: ConfigStore? = null
    }
}
