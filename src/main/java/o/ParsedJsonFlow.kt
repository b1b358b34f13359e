/*
 * Decodes each JSON string from the source flow into a list of string-keyed maps, only when
 * collected.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ParsedJsonFlow(
    private val source: Flow<String>,
    private val typeRef: TypeReference<List<Map<String, Any?>>>,
) : Flow<List<Map<String, Any?>>> {
    override suspend fun collect(collector: FlowCollector<List<Map<String, Any?>>>) {
        // Every collect starts a fresh upstream collection; nothing is cached between collectors.
        source.collect(JsonParsingCollector(collector, typeRef))
    }
}
