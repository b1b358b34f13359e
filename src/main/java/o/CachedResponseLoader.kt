package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn

class CachedResponseLoader(
    private val preferNetwork: Boolean,
    private val requester: SourceRequester,
    private val key: String,
    private val headers: Map<String, String>,
    private val reference: TypeReference<Any>,
    private val params: Map<String, String>
) {

    suspend fun FlowCollector<Any?>.load() {
        // A failed fetch becomes null, so the cached row is still read below rather than the error
        // reaching the collector.
        val requestJson = runCatching {
            requester.doFetch("POST", key, headers, params, preferNetwork)
        }.getOrNull()

        // Only a successful network-preferred fetch switches to a live cache stream; otherwise one
        // cached value is emitted.
        if (preferNetwork && requestJson != null) {
            val key = key
            val hash = headers.hashCode()
            val appEIDPID = requester.event?.appEIDPID ?: ""

            // Rows match on key, header-map hash and appEIDPID, which is empty when no event is
            // set.
            val notesFlow = requester.database.dao().getResponseFlow(key, hash, appEIDPID)
            // Equal consecutive rows are dropped, so unchanged updates are not re-mapped; mapping
            // runs on requester.dispatcher.
            val notesJsonFlow = CachedResponseJsonFlow(notesFlow.distinctUntilChanged())
            val notesObjectFlow = NoteDocumentMappingFlow(
                notesJsonFlow, CachedResponseTypeRef()
            ).flowOn(requester.dispatcher)

            emitAll(notesObjectFlow)
        } else {
            val appEIDPID = requester.event?.appEIDPID ?: ""
            // With no cached row, return without emitting anything.
            val response = requester.database.dao().getResponse(key, headers.hashCode(), appEIDPID)
                ?: return

            val value = SourceRequester.objectMapper().readValue(response.responseJson, reference)
            emit(value)
        }
    }

}
