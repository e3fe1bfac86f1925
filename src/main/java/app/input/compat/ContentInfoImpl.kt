/*
 * What the object held in ContentInfoWrapper.impl must supply: content URI, description, link,
 * unwrapping and a permission request.
 */
package app.input.compat

import android.content.ClipDescription
import android.net.Uri

interface ContentInfoImpl {
    fun getContentUri(): Uri
    fun getDescription(): ClipDescription
    fun getLinkUri(): Uri?
    fun unwrap(): Any?
    fun requestPermission()
}
