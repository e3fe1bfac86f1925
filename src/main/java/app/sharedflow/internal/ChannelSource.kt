package app.sharedflow.internal

import kotlinx.coroutines.channels.ProducerScope

/** A source that sends its values into a producer scope. */
fun interface ChannelSource {
    suspend fun collectTo(scope: ProducerScope<Any?>)
}
