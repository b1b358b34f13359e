/*
 * Looks up the cached response for the id, strips each row down to its JSON, decodes that into a
 * map on the repository's dispatcher and emits one result.
 */
package o

import app.EventRepository

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn

class CoordinatorLoad(val source: EventRepository, val id: String) {

    suspend operator fun invoke(collector: FlowCollector<Map<String, Any?>?>) {
        val event = source.event
        val appEIDPID = if (event != null) event.appEIDPID else ""
        val typeRef = MapTypeReference()

        // Rows lacking JSON are skipped, and decoding stops after the first map, so later database
        // updates are ignored.
        val flow = source.db.dao().getResponseFlow(id, 0,
                appEIDPID).distinctUntilChanged()
        // Emits the first cached response, or null when none is cached
        collector.emit(DecodingFlow(DbResponseJsonFlow(flow), typeRef)
                .flowOn(source.dispatcher)
                .firstOrNull())
    }

}
