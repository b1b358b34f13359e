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
    client.request("GET", path, headers = headers, useCache = useCache)
        .let { ApiClient.objectMapper.convertValue(it, typeRef) }
        .also { emit(it) }
}
