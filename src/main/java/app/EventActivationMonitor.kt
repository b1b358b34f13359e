package app

import com.prirero.android.domain.data.model.PrireRoEvent

/**
 * Tells whether an event is the active one, and keeps what waits for a stored event until the app
 * makes it the active one ([EventRepository.updateActiveEvent]).
 */
class EventActivationMonitor {

    interface OnEventActiveListener {
        fun onEventActive(event: PrireRoEvent)
    }

    private val waiting = HashMap<String?, MutableList<OnEventActiveListener>>()

    fun isEventActive(eid: String, pid: String): Boolean = Injection.provideEventRepository().hasSession(eid, pid)

    /** A later call for the same event adds to what waits for it. */
    fun runWhenActive(event: PrireRoEvent, listener: OnEventActiveListener) {
        synchronized(waiting) { waiting.getOrPut(event.appEIDPID) { mutableListOf() }.add(listener) }
    }

    /** Runs, once, what waits for [event]. */
    fun onEventActive(event: PrireRoEvent) {
        val listeners = synchronized(waiting) { waiting.remove(event.appEIDPID) } ?: return
        listeners.forEach { it.onEventActive(event) }
    }
}
