/*
 * Parses each incoming JSON string into a list of maps and forwards it downstream.
 */
package app

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector

class JsonParsingCollector(
    private val collector: FlowCollector<List<Map<String, Any?>>>,
    private val typeRef: TypeReference<List<Map<String, Any?>>>
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // A parse failure throws here, so nothing is emitted downstream.
        val response: List<Map<String, Any?>> = ApiRequester.mapper.readValue(value, typeRef)
        collector.emit(response)
    }
}
