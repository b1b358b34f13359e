/*
 * Reads cached server responses for a requester and emits them to a flow collector. invoke looks
 * up the entry stored under the cache key, header hash 0 and the event id, decodes it as a block
 * list and emits the first value, or null. load first sends a POST fetch. When the network is
 * preferred and the fetch returned, it emits every distinct change of the cached entry. Otherwise
 * it emits one decoded read of the current entry.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.block.BlockInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn

class CachedResponseLoader(
    private val preferNetwork: Boolean,
    private val requester: SourceRequester,
    private val key: String,
    private val headers: Map<String, String>,
    private val reference: TypeReference<Any>,
    private val params: Map<String, String>
) {

    /** The block list loader: [source] is the node client, [cacheKey] the cached response's key. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(
        source: CachedResponseRepository,
        cacheKey: String
    ) : this(false, source, cacheKey, emptyMap(), BlockInfoListTypeToken() as TypeReference<Any>, emptyMap())

    suspend operator fun invoke(collector: FlowCollector<List<BlockInfo<*, *>>?>, e: Throwable) {
        val source = requester
        val cacheKey = key
        // The event is a late-initialized property; until it is set, an empty id is used
        val event = try {
            source.event
        } catch (notSet: UninitializedPropertyAccessException) {
            null
        }
        val eid = if (event != null) event.appEIDPID else ""

        // firstOrNull takes only the first decoded value, so later cache updates are not emitted;
        // if the flow ends empty, null is emitted.
        collector.emit(
            BlockInfoListDecodingFlow(
                responseDataFlow = ResponseJsonFlow(
                    flow = source.database.dao().getResponseFlow(cacheKey, 0, eid).distinctUntilChanged()
                ),
                typeReference = BlockInfoListTypeToken()
            ).flowOn(source.dispatcher).firstOrNull()
        )
    }

    /** A failed load: its message (null when the failure had none) goes to the log. */
    fun onError(message: String?) {
        common.Logger.error("CachedResponseLoader: $message")
    }

    suspend fun FlowCollector<Any?>.load() {
        val requestJson = runCatching {
            // Any failure of the fetch becomes null, so the cached read in the else branch still
            // runs.
            requester.doFetch("POST", key, headers, params, preferNetwork)
        }.getOrNull()

        if (preferNetwork && requestJson != null) {
            val key = key
            // The entry is keyed by the headers' hash; for empty headers this is 0, the same value
            // invoke passes.
            val hash = headers.hashCode()
            val appEIDPID = requester.event?.appEIDPID ?: ""

            val notesFlow = requester.database.dao().getResponseFlow(key, hash, appEIDPID)
            val notesJsonFlow = CachedResponseJsonFlow(notesFlow.distinctUntilChanged())
            val notesObjectFlow = NoteDocumentMappingFlow(
                notesJsonFlow, CachedResponseTypeRef()
            ).flowOn(requester.dispatcher)

            emitAll(notesObjectFlow)
        } else {
            val appEIDPID = requester.event?.appEIDPID ?: ""
            // Returns without emitting when nothing is cached for this key, hash and event id.
            val response = requester.database.dao().getResponse(key, headers.hashCode(), appEIDPID)
                ?: return

            // Decoded with the constructor's type reference, so the type of the emitted value
            // depends on the caller.
            val value = SourceRequester.objectMapper().readValue(response.responseJson, reference)
            emit(value)
        }
    }

}
