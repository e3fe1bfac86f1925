package app.sharedflow.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch

/** Producer scope over [channel], run in [coroutineContext]. */
class ChannelFlow(
    override val coroutineContext: CoroutineContext,
    val buffer: Channel<Any?>
) : ProducerScope<Any?>, SendChannel<Any?> by buffer {

    override val channel: SendChannel<Any?>
        get() = buffer

    /** Runs [block] on [receiver] in a new coroutine and closes the channel when it ends. */
    fun launchProducer(start: Int, receiver: ChannelFlow, block: suspend ProducerScope<Any?>.() -> Unit) {
        CoroutineScope(coroutineContext).launch {
            try {
                receiver.block()
            } finally {
                buffer.close()
            }
        }
    }
}
