package a1

import android.view.View
import app.prefs.AppPrefs

object a_2 {
    /** Finds the child view with [id] under [root]. */
    @JvmStatic
    fun l(id: Int, root: View): View? = AppPrefs.findChildViewById(id, root)
}
