/*
 * A BroadcastReceiver that calls onReceiverReady on the given ReceiverBinding for every broadcast
 * it receives, whatever the intent carries.
 */
package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.ui.ReceiverBinding

/** Tells [binding] each time its broadcast arrives. */
class DispatchingReceiver(private val binding: ReceiverBinding, private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        binding.onReceiverReady()
    }
}
