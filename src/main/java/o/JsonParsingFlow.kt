/*
 * Wraps a flow of JSON strings, parsing each one with the given type reference when collected and
 * passing the result downstream.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JsonParsingFlow(
    private val upstream: Flow<String>,
    private val reference: TypeReference<*>
) : Flow<List<Map<String, Any?>>> {
    override suspend fun collect(collector: FlowCollector<List<Map<String, Any?>>>) {
        upstream.collect(JsonParsingCollector(collector, reference))
    }
}
