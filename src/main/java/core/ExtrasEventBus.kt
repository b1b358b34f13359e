package core

import kotlinx.coroutines.flow.Flow

/**
 * A bus of extras events: collect them, emit one, or try to emit one without suspending.
 */
interface ExtrasEventBus {
    fun getEvents(): Flow<ExtrasEvent>

    suspend fun emit(extras: ExtrasEvent)

    fun tryEmit(extras: ExtrasEvent): Boolean
}
