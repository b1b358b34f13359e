package common

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Hands the events an app script answers with (`{"method": ..., "params": ...}`) to the screen
 * that runs them as functions; events dispatched while nobody listens are dropped.
 */
object EventDispatcher {
    private val _events = MutableSharedFlow<Map<String, Any?>>(extraBufferCapacity = 64)

    val events: SharedFlow<Map<String, Any?>> = _events.asSharedFlow()

    @JvmStatic
    fun dispatch(event: Map<String, Any?>) {
        _events.tryEmit(event)
    }
}
