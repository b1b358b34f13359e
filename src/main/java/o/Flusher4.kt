/*
 * Clears the web session's cookies unless skip is set, then looks for a stored event that matches
 * both the event and person ids. It checks the current event first and searches by ids only when
 * that one does not match. Each lookup runs in a database transaction. A found event goes to
 * deliver; otherwise deliverFallback runs.
 */
package o

import androidx.room.withTransaction
import app.EventRepository as SourceDescription
import com.prirero.android.domain.data.model.PrireRoEvent

suspend fun flusher4(skip: Boolean, source: ActivationManager, eid: String?, pid: String?, fallbackId: String?, onError: (Throwable, Int) -> Unit, refresh: Boolean, onEvent: (PrireRoEvent) -> Unit, fallbackName: String?, fallbackValue: String?) {
    var querySkipUpdate: PrireRoEvent? = null
    if (!skip) {
        val cookieManager = source.webSession().cookieManager
        // Removing and then flushing persists the cleared cookie state before any event lookup
        // runs.
        cookieManager.removeAllCookies(null)
        cookieManager.flush()
    }
    // Without both ids no lookup happens, so the fallback path is always taken.
    if (eid != null && pid != null) {
        val currentArgs = arrayOf<Any?>(source)
        val current = Flusher.resolve(currentArgs, 1436799748, -1436799748, System.identityHashCode(currentArgs[0])) as SourceDescription
        querySkipUpdate = current.db.withTransaction { current.currentEvent() }
        // The stored event only counts when it belongs to the requested event and person
        if (querySkipUpdate == null || eid != querySkipUpdate.eid || pid != querySkipUpdate.pid) {
            val args = arrayOf<Any?>(source)
            val description = Flusher.resolve(args, 1436799748, -1436799748, System.identityHashCode(args[0])) as SourceDescription
            querySkipUpdate = description.db.withTransaction { description.findEvent(eid, pid) }
        }
    }
    if (querySkipUpdate != null) {
        source.deliver(querySkipUpdate, refresh, onEvent, onError)
    } else {
        // A null fallback id is passed on as an empty string.
        source.deliverFallback((fallbackId ?: ""), fallbackName, fallbackValue, refresh, onEvent, onError)
    }
}
