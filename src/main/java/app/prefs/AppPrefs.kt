package app.prefs

import android.view.View
import app.netmonitor.DebouncedClickListener
import kotlin.jvm.internal.Ref
import remotevalues.ConfigStore

/**
 * Entry point to the settings store and the view helpers the screens share. Every store accessor
 * returns the one ConfigStore that ApplicationClass creates.
 */
object AppPrefs {
    // One click window for the whole app, so a quick second tap anywhere is ignored.
    private val lastClickTime = Ref.LongRef()

    @JvmStatic
    fun getInstance(): ConfigStore = ConfigStore.instance!!

    @JvmStatic
    fun instance(): ConfigStore = getInstance()

    @JvmStatic
    fun prefs(): ConfigStore = getInstance()

    @JvmStatic
    fun store(): ConfigStore = getInstance()

    @JvmStatic
    fun getPrefs(): ConfigStore = getInstance()

    @JvmStatic
    fun getSettings(): ConfigStore = getInstance()

    @JvmStatic
    fun getConfig(): ConfigStore = getInstance()

    @JvmStatic
    fun setClickListener(view: View, action: (View) -> Any?) {
        view.setOnClickListener(DebouncedClickListener(lastClickTime) { action(it) })
    }

    @JvmName("setClickListenerOn")
    fun View.setClickListener(action: (View) -> Any?) = setClickListener(this, action)

    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Any?) = setClickListener(view, action)

    @JvmStatic
    fun setOnClickListener(view: View, action: (View) -> Any?) = setClickListener(view, action)

    @JvmStatic
    fun onClick(view: View, action: (View) -> Any?) = setClickListener(view, action)
}
