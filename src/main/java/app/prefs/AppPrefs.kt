package app.prefs

import android.view.View
import android.view.ViewGroup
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

    /** Finds the view with [id] under one of root's children, the way a view binding does. */
    @JvmStatic
    fun findChildViewById(id: Int, root: View): View? {
        if (root !is ViewGroup) return null
        for (i in 0 until root.childCount) {
            val view = root.getChildAt(i).findViewById<View>(id)
            if (view != null) return view
        }
        return null
    }

    @JvmStatic
    fun findChildView(id: Int, root: View): View? = findChildViewById(id, root)
}
