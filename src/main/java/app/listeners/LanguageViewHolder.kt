package app.listeners

import android.widget.EditText

/** A text field with a clear action (ClickListener kind 0). */
interface LanguageViewHolder {
    val inputField: EditText?
    fun updateState()
}
