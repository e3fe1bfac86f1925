package app.viewcompat

import android.view.View
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat

object ViewCompatTags {
    /** Offers [payload] to [view]; returns the part the view did not consume. */
    @JvmStatic
    fun receiveContent(view: View, payload: ContentInfoCompat): ContentInfoCompat? =
        ViewCompat.performReceiveContent(view, payload)
}
