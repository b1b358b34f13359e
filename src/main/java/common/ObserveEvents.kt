/*
 * Finds the stored database event whose eid matches the pending deep link, then sends a scan or
 * requests activation. startEventResumer decides at once from the source's current event.
 * observeEvents waits for the registry and readyLiveData instead.
 */
package common

import androidx.lifecycle.Observer
import com.prirero.android.domain.data.model.PrireRoEvent
import common.DeepLinkScanHandler.Companion.sendScan
import kotlinx.coroutines.launch

internal fun DeepLinkScanHandler.startEventResumer() {
    scope.launch {
        // If no stored event matches the pending eid, the coroutine ends without doing anything.
        val event = source.database.dao().getEvents().firstOrNull { it.eid == pendingTag.get()?.eid } ?: return@launch

        when {
            // source.event is asserted non-null here. If the linked event is already current, the
            // scan is sent; otherwise activateevent is dispatched with the deeplink flag.
            event.eid == source.event!!.eid -> sendScan()
            else -> EventDispatcher.dispatch(
                mapOf(
                    "method" to "activateevent",
                    "params" to mapOf(
                        "deeplink" to true,
                        "eid" to event.eid,
                        "pid" to event.pid
                    )
                )
            )
        }
    }
}

internal fun DeepLinkScanHandler.observeEvents() {
    scope.launch {
        val event = source.database.dao().getEvents().firstOrNull { it.eid == pendingTag.get()?.eid } ?: return@launch

        // The scan is sent once the registry reports this event as active.
        eventRegistry.register(event, object : EventRegistry.Listener {
            override fun onEventActive(ev: PrireRoEvent) {
                sendScan()
            }
        })

        val readyObserver = object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                if (t && source.event != null) {
                    when {
                        source.event!!.eid != event.eid -> EventDispatcher.dispatch(
                            mapOf(
                                "method" to "activateevent",
                                "params" to mapOf(
                                    "deeplink" to true,
                                    "eid" to event.eid,
                                    "pid" to event.pid
                                )
                            )
                        )
                    }
                    // The observer removes itself after the first true value that arrives while
                    // the source has an event, so it dispatches at most once.
                    source.readyLiveData.removeObserver(this)
                }
            }
        }

        source.readyLiveData.observeForever(readyObserver)
    }
}
