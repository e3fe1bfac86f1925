package app.callbacks

import android.util.Log

/** Kind 2: reports whether the language screen's native ad, preloaded from the splash, arrived. */
class AdLoadCallback(private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(loaded: Boolean) {
        Log.d("AM_NATIVE", "Language native preload " + if (loaded) "loaded" else "failed")
    }
}
