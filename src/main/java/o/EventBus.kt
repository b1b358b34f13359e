/*
 * Holds a shared flow of bus events; callers emit through mutableEvents, and module code collects
 * events.
 */
package o

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class EventBus {
    val mutableEvents = MutableSharedFlow<BusEvent>(extraBufferCapacity = 1)
    internal val events = mutableEvents.asSharedFlow()
}
