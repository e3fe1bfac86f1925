/*
 * Dismisses the held dialog: case 0 expects a View from a click, any other case expects a Boolean
 * answer, and each casts p1 before dismissing.
 */
package app.netmonitor

import android.app.Dialog
import android.view.View

class DialogDismissHandler(
    val dialog: Dialog,
    val caseIndex: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                p1 as View
                dialog.dismiss()
                return Unit
            }
            else -> {
                p1 as Boolean
                dialog.dismiss()
                return Unit
            }
        }
    }
}
