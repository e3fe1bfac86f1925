package mediastore

import android.content.Context
import loading.Loader

/** Loads media-store uris through the file loader or the uri loader. */
class MediaStoreLoader(
    val context: Context,
    val fileLoader: Loader,
    val uriLoader: Loader,
    val dataClass: Class<*>
) : Loader
