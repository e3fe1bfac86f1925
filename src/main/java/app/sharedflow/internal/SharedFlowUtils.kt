package app.sharedflow.internal

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

object SharedFlowUtils {
    /** Emits everything [flow]'s channel receives into [collector]. */
    suspend fun emitAll(collector: FlowCollector<Any?>, flow: ChannelFlow, consume: Boolean) {
        collector.emitAll(flow.buffer)
    }
}
