package app.remoteconfig

import kotlinx.coroutines.channels.Channel

object ChannelFactory {
    /** A channel of [capacity] (-2 is Channel.BUFFERED). */
    fun create(capacity: Int, onBufferOverflow: Int, mask: Int): Channel<Any?> = Channel(capacity)
}
