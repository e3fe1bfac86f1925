package compat

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * An AlertDialog.Builder whose title and message are set through [params].
 */
class DialogBuilder(context: Context) : AlertDialog.Builder(context) {

    @JvmField
    val params = Params()

    /** Title and message of the dialog; each assignment goes straight to the builder. */
    inner class Params {
        var title: CharSequence? = null
            set(value) {
                field = value
                setTitle(value)
            }
        var message: CharSequence? = null
            set(value) {
                field = value
                setMessage(value)
            }
    }
}
