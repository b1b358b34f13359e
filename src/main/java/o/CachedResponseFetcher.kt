/*
 * Sends a POST through the loader, then hands the matching cached database row, keyed by path,
 * parameter hash and event ID, to a collector as a decoded map. With caching on and a successful
 * request, it streams each distinct row change through ResponseJsonFlow and JsonMapFlow on the
 * loader's dispatcher; otherwise it emits at most one stored row.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn

class CachedResponseFetcher internal constructor(
    private val cacheEnabled: Boolean,
    private val loader: SourceDescriptionLoader,
    private val path: String,
    private val params: Map<String, Any?>,
    private val reference: TypeReference<Map<String, Any?>>,
    private val body: Map<String, Any?>
) {
    suspend fun fetch(
        collector: FlowCollector<Map<String, Any?>>
    ) {

        // Any exception thrown by the request becomes a null response, which routes control to the
        // one-shot database read below.
        val response = runCatching {
            loader.doFetch(
                "POST", path, params as Map<String, Any>, body as Map<String, String>, cacheEnabled
            )
        }
        .getOrNull()

        val eidpid = loader.event?.appEIDPID ?: ""

        // A map's hash depends only on its entries, so equal parameters look up the same cached
        // row.
        val hash = params.hashCode()

        // With caching on and a successful request, keep observing the cache; otherwise emit the stored response once.
        if (cacheEnabled && response != null) {
            val reference = MapTypeReference()
            val flow = this.loader.database.dao().getResponseFlow(path, hash, eidpid)
                .distinctUntilChanged()

            val flow2 =  JsonMapFlow(
                ResponseJsonFlow(flow), reference
            )
                .flowOn(this.loader.dispatcher)

            collector.emitAll(flow2)
        } else {
            val cachedResponse = loader.database.dao().getResponse(path, hash, eidpid)
            // With no stored row, nothing is emitted and fetch returns.
            if (cachedResponse != null) {
                collector.emit(
                    SourceDescriptionLoader.objectMapper().readValue(cachedResponse.responseJson, reference)
                )
            }
        }
    }
}
