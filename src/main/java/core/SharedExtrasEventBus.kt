/*
 * Broadcasts each ExtrasEvent to the current collectors of getEvents, without replay. The 16-slot
 * buffer drops its oldest event when full, so emit never suspends and tryEmit always returns true.
 */
package core

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class SharedExtrasEventBus : ExtrasEventBus {

    private val eventFlow = MutableSharedFlow<ExtrasEvent>(
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    override fun getEvents(): Flow<ExtrasEvent> = eventFlow

    override suspend fun emit(extras: ExtrasEvent) {
        eventFlow.emit(extras)
    }

    override fun tryEmit(extras: ExtrasEvent): Boolean=eventFlow.tryEmit(extras)
}
