package viewcompat

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener

object ViewCompat {
    @JvmStatic
    fun setWindowInsetsListener(view: View, listener: OnApplyWindowInsetsListener?) =
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, listener)
}
