package app.netmonitor

import android.app.Dialog
import android.view.View
import com.dornerix.lteonlyapp.activities.NewDashBoardActivity

/**
 * Case 0 takes a click View, and any other index takes a Boolean dialog answer. Both only dismiss
 * the dialog.
 */
class DialogDismissHandler(
    val dialog: Dialog,
    val caseIndex: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                p1 as View
                val resumeCount = NewDashBoardActivity.resumeCount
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
