package app.sharedflow

import app.remoteconfig.ChannelFactory
import app.sharedflow.internal.ChannelFlow
import app.sharedflow.internal.ChannelSource
import app.sharedflow.internal.SharedFlowUtils
import app.util.CoroutineUtils
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

// Runs the source in a producer coroutine and emits everything it sends into the collector
internal fun collectThroughChannel(
    collector: FlowCollector<Any?>,
    source: ChannelSource
): suspend CoroutineScope.() -> Unit = {
    val producerBlock = collectToBlock(source)
    val channel = ChannelFactory.create(-2, 1, 4)
    val coroutineContext = CoroutineUtils.createContext(this, EmptyCoroutineContext)
    val channelFlow = ChannelFlow(coroutineContext, channel)
    channelFlow.launchProducer(3, channelFlow, producerBlock)
    SharedFlowUtils.emitAll(collector, channelFlow, true)
}
