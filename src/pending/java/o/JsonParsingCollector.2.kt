/*
 * Parses each incoming string into the given type with Jackson and forwards the result downstream.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector

class JsonParsingCollector(
    private val collector: FlowCollector<List<Map<String, Any?>>>,
    private val typeRef: TypeReference<List<Map<String, Any?>>>,
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // A malformed string makes readValue throw here, which ends collection of the whole chain.
        val parsed =
            SourceDescription.ignoreUnknown.readValue(value, typeRef)
        collector.emit(parsed)
    }
}
