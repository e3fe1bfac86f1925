package app.listeners

import android.widget.EditText

/** A password field whose visibility toggles (ClickListener kind 2). */
interface PasswordField {
    val textView: EditText?
    fun refreshState()
}
