/*
 * Reads the cached response stored for an event key and emits it once as a parsed map. The
 * database flow is deduplicated, reduced to its JSON text, parsed, moved onto the source
 * dispatcher, and cut to its first value.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn

class CachedResponseLoader(
    private val source: ResponseCacheSource,
    private val eventKey: String
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        e: Throwable
    ) {
        // Falls back to an empty id while the event has not been set yet
        val appEIDPID = if (source::event.isInitialized) source.event.appEIDPID else ""
        var ref: TypeReference<Map<String, Any?>?> = object : TypeReference<Map<String, Any?>?>() {}
        // firstOrNull waits for the first row that has JSON text, because rows without it are
        // dropped upstream; null is emitted if none arrives.
        collector.emit(
            TypedJsonFlow(
                ResponseJsonFlow(
                    source.database.dao().getResponseFlow(eventKey, 0, appEIDPID).distinctUntilChanged()
                ),
                ref
            ).flowOn(source.dispatcher).firstOrNull()
        )

    }
}
