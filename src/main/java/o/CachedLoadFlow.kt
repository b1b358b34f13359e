/*
 * Sends a POST request, then emits the stored response for it. If the request fails, it becomes
 * null. In that case, or when uncached, the stored row is decoded once with typeRef. When cached
 * and successful, stored rows stream as maps until collection stops.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn

/**
 * Performs a POST request for [url]. When [cached] is set and the request succeeded, emits the
 * stored responses for the request as they change; otherwise emits the stored response once, if any.
 */
internal class CachedLoadFlow(
    private val cached: Boolean,
    private val source: SourceRepository,
    private val url: String,
    private val params: Map<*, *>,
    private val typeRef: TypeReference<*>,
    private val headers: Map<String, String>?
) : Flow<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Any exception from the request becomes null, so the flow falls back to stored data
        // instead of failing.
        val response: String? = runCatching {
            source.doFetch(
                method = "POST",
                url = url,
                params = params as Map<String, Any>,
                headers = headers.orEmpty(),
                useCache = cached,
            )
        }.getOrNull()

        if (cached && response != null) {
            val eid = source.event?.appEIDPID ?: ""
            // The lookup key is url, params hash and event id, using an empty id when no event is
            // set. Consecutive equal rows are dropped.
            val dbResponseFlow = source.database.dao().getResponseFlow(url, params.hashCode(), eid)
                .distinctUntilChanged()
            ResponseJsonFlow(dbResponseFlow)
                .let { MapDecodingFlow(it, LoadMapTypeRef() as TypeReference<Map<String, Any>>) }
                .flowOn(source.dispatcher)
                .let { collector.emitAll(it) }
        } else {
            val eid = source.event?.appEIDPID ?: ""
            // With no stored row, collection ends without emitting anything.
            val dbResponse = source.database.dao().getResponse(url, params.hashCode(), eid) ?: return
            // Only this path honours typeRef; the streaming path always decodes to maps.
            val value: Any = SourceRepository.objectMapper().readValue(dbResponse.responseJson, typeRef as TypeReference<Any>)
            collector.emit(value)
        }
    }
}
