package o

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] that sends every emitted value to a [SendChannel].
 */
class ChannelSendingCollector<T>(channel: SendChannel<T>) : FlowCollector<T> {
    private val sendChannel: SendChannel<T> = channel

    /**
     * Suspends while the channel is full, so a slow receiver slows the flow.
     */
    override suspend fun emit(value: T) = sendChannel.send(value)
}
