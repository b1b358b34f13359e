package app

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * This flow parses the input flow incoming json calling [ApiRequester.objectMapper] as a
 * final step before being sent to the collector
 */
class ParsedFlow constructor(private val source: Flow<String>, typeRef: TypeReference<List<Map<String, Any?>>>) :
    Flow<List<Map<String, Any?>>> {
    private val typeRef: TypeReference<List<Map<String, Any?>>>

    init {
        this.typeRef = typeRef
    }

    /**
     * Each collect collects the source again and parses every string afresh; a parse error ends
     * collection.
     */
    override suspend fun collect(collector: FlowCollector<List<Map<String, Any?>>>) {
        source.collect(JsonParsingCollector(collector, typeRef))
    }
}
