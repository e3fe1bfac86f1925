/*
 * Forwards each ContentBuilder call to a ContentInfoCompat.Builder made from the clip and source,
 * so build returns an object carrying whatever link URI and extras were set before it.
 */
package app.compat

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import androidx.core.view.ContentInfoCompat
import app.viewcompat.ContentBuilder

/** ContentBuilder for API 31 and later. */
class ContentBuilderV31(clip: ClipData, source: Int) : ContentBuilder {
    private val builder = ContentInfoCompat.Builder(clip, source)

    override fun setLinkUri(uri: Uri?) {
        builder.setLinkUri(uri)
    }

    override fun setExtras(extras: Bundle?) {
        builder.setExtras(extras)
    }

    override fun build(): ContentInfoCompat = builder.build()
}
