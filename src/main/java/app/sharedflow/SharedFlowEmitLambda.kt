package app.sharedflow

import app.sharedflow.internal.ChannelSource
import kotlinx.coroutines.channels.ProducerScope

// Producer body: lets the source send its values through the producer scope
internal fun collectToBlock(source: ChannelSource): suspend ProducerScope<Any?>.() -> Unit = {
    source.collectTo(this)
}
