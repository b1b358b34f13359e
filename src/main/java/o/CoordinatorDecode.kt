/*
 * Performs one GET through the source, converts the response into a string-keyed map and emits
 * that single map; request or conversion errors propagate to the caller.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector

class CoordinatorDecode(val collector: FlowCollector<Map<String, Any?>>, val source: SourceDescriptionBuilder,
                        val url: String, val headers: Map<String, String>, val useCache: Boolean,
                        val typeRef: TypeReference<Map<String, Any?>>) {

    suspend operator fun invoke() {
        val response = source.request("GET", url, additionalHeaders = headers, cache = useCache)
        // convertValue reshapes an already-built value rather than parsing JSON text.
        val result = SourceDescriptionBuilder.objectMapper().convertValue(response, typeRef)
        collector.emit(result)
    }

}
