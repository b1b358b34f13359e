package loader

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.block.BlockInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull

/**
 * Posts the request and then emits the cached response for it: as a live flow when caching
 * is on and the request returned a body, otherwise as a single read from the database.
 */
suspend fun FlowCollector<List<BlockInfo<*, *>>>.loadCachedBlocks(
    client: ApiClient,
    path: String,
    params: Map<*, *>,
    headers: Map<*, *>,
    useCache: Boolean,
    typeRef: TypeReference<List<BlockInfo<*, *>>>
) {
    // Any failure of the request is swallowed here, so a failed POST still falls through to the
    // cached copy below.
    val json = runCatching {
        client.doFetch("POST", path, params as Map<String, Any>, headers as Map<String, String>, useCache)
    }.getOrNull()
    // The live cached flow is used only when caching is on and the request returned a body;
    // otherwise a single database read is made.
    if (useCache && json != null) {
        // Maps with equal entries hash the same whatever their order, so they share one cached
        // row.
        val responseHash = params.hashCode()
        // the event is a lateinit property; an unset event means no event id
        val eidpid = try {
            client.event.appEIDPID
        } catch (e: UninitializedPropertyAccessException) {
            ""
        }
        // Repeated emissions of an unchanged row are dropped so the same JSON is not decoded
        // twice.
        val cachedResponseFlow = client.database
            .dao()
            .getResponseFlow(path, responseHash, eidpid)
            .distinctUntilChanged()
        // decode the cached json on the client's dispatcher
        val cachedBlocksFlow = cachedResponseFlow
            .mapNotNull { it?.responseJson }
            .let { BlockInfoListFlow(it, object : TypeReference<List<BlockInfo<*, *>>>() {}) }
            .flowOn(client.dispatcher)
        // This call stays suspended for as long as the cached flow keeps emitting.
        emitAll(cachedBlocksFlow)
    } else {
        val responseHash = params.hashCode()
        // the event is a lateinit property; an unset event means no event id
        val eidpid = try {
            client.event.appEIDPID
        } catch (e: UninitializedPropertyAccessException) {
            ""
        }
        // When no row is cached, nothing is emitted and the flow ends empty.
        client.database
            .dao()
            .getResponse(path, responseHash, eidpid)
            ?.let { ApiClient.mapper.readValue<List<BlockInfo<*, *>>>(it.responseJson, typeRef) }
            ?.also { emit(it) }
    }
}
