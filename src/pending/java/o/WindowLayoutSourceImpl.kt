/*
 * Bridges per-activity layout callbacks into a cold Flow: each collection registers its own
 * listener, buffers updates in a bounded channel and emits them until collection ends.
 */
package o

import android.app.Activity
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class WindowLayoutSourceImpl(private val producerScope: ProducerScope, private val closeInput: CloseInput) :
    WindowLayoutSource {
    override fun windowLayoutFlow(activity: Activity): Flow<OptionsState> = flow {
        // Keeps only the newest updates when the collector falls behind.
        val channel = Channel<OptionsState>(
            capacity = 10,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )

        // trySend never suspends, and with DROP_OLDEST a full buffer evicts the oldest state
        // instead of failing.
        val listener = ValueConsumer<OptionsState> { newLayoutInfo ->
            channel.trySend(newLayoutInfo)
        }

        closeInput.registerCallback(activity, Runnable::run, listener)

        // The channel is never closed, so this loop ends only through cancellation or an
        // exception.
        try {
            for (state in channel) {
                emit(state)
            }
        } finally {
            // Runs on cancellation too, so the listener is removed whenever collection stops.
            closeInput.unregisterCallback(listener)
        }
    }

    companion object
}
