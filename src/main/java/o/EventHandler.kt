package o

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** Hands app events (such as a [ServerEvent]) to whoever listens on [events]. */
object EventHandler {
    private val mutableEvents = MutableSharedFlow<Any>(extraBufferCapacity = 64)
    val events: SharedFlow<Any> = mutableEvents.asSharedFlow()

    /** The event travels as the first argument; the other values only tag the call site. */
    @JvmStatic
    fun dispatch(args: Array<Any?>, selector: Int, check: Int, tag: Int): Any? {
        args[0]?.let { mutableEvents.tryEmit(it) }
        return null
    }
}
