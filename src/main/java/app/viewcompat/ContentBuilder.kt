package app.viewcompat

import android.net.Uri
import android.os.Bundle
import androidx.core.view.ContentInfoCompat

/** Builds the content payload handed to a view. */
interface ContentBuilder {
    fun setLinkUri(uri: Uri?)
    fun setExtras(extras: Bundle?)
    fun build(): ContentInfoCompat
}
