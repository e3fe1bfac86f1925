package app.ui

import android.content.Context
import android.view.KeyEvent

/** The window delegate a dialog's content layout and the receivers work for. */
abstract class WindowDelegate(@JvmField val context: Context) {
    abstract fun handleKeyEvent(event: KeyEvent): Boolean
    abstract fun getPanel(featureId: Int): Any?
    abstract fun closePanel(panel: Any?, doCallback: Boolean)
}
