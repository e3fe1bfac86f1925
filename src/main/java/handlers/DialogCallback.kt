package handlers

import android.content.DialogInterface

/**
 * Answers a dialog through [onAnswer]: kind 0 is the Ok button and passes true, kind 1 is a
 * cancel (back or outside tap) and passes false.
 */
class DialogCallback(private val onAnswer: (Any?) -> Unit, private val kind: Int) :
    DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        onAnswer(kind == 0)
    }

    override fun onCancel(dialog: DialogInterface) {
        onAnswer(kind == 0)
    }
}
