package app.netmonitor

import android.view.View
import kotlin.jvm.internal.Ref

// Ignores clicks that come within 500 ms of the last accepted one.
class DebouncedClickListener(
    private val lastClickTime: Ref.LongRef,
    private val action: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        // A shared LongRef lets several listeners use one 500 ms window. A clock set backwards
        // blocks clicks.
        if (now - lastClickTime.element > 500 ) {
            lastClickTime.element = now
            action(view)
        }
    }
}
