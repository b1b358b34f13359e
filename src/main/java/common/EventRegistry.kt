/*
 * Each register call starts its own coroutine in the given scope, so cancelling that scope drops
 * every listener still waiting.
 */
package common

import com.prirero.android.domain.data.model.PrireRoEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** Tells a listener once an event is the app's current, loaded event. */
class EventRegistry(private val events: EventRepository, private val scope: CoroutineScope) {

    interface Listener {
        fun onEventActive(ev: PrireRoEvent)
    }

    fun register(event: PrireRoEvent, listener: Listener) {
        scope.launch {
            // Suspends until a ready value of true arrives while a current event exists with the
            // same eid; readiness alone is not enough.
            events.isReady.flow.first { it == true && events.hasCurrentEvent && events.currentEvent.eid == event.eid }
            listener.onEventActive(events.currentEvent)
        }
    }
}
