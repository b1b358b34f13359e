package loader

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sends a GET request and emits its response converted to the requested type.
 */
suspend fun <T> FlowCollector<T>.fetchAndConvert(
    client: ApiClient,
    path: String,
    headers: Map<*, *>,
    useCache: Boolean,
    typeRef: TypeReference<T>
) {
    // Unlike the cached POST loader, a failed request propagates to the collector, with no
    // fallback.
    client.doFetch("GET", path, headers = headers as Map<String, String>, useCache = useCache)
        .let { ApiClient.mapper.readValue(it, typeRef) }
        .also { emit(it) }
}
