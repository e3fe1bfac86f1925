/*
 * Collects clip, source, link URI and extras, and hands them to ContentInfoCompat.Builder in
 * build().
 */
package app.viewcompat

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import androidx.core.view.ContentInfoCompat

/** ContentBuilder for releases before API 31; clip and source are set as fields. */
class ContentBuilderCompat : ContentBuilder {
    /**
     * Must be set before build(), because a null clip throws there.
     */
    var clip: ClipData? = null
    var source = 0
    private var linkUri: Uri? = null
    private var extras: Bundle? = null

    override fun setLinkUri(uri: Uri?) {
        linkUri = uri
    }

    override fun setExtras(extras: Bundle?) {
        this.extras = extras
    }

    /**
     * Each call makes a new ContentInfoCompat from the current fields, so the builder can be
     * called again after a field changes.
     */
    override fun build(): ContentInfoCompat =
        ContentInfoCompat.Builder(clip!!, source).setLinkUri(linkUri).setExtras(extras).build()
}
