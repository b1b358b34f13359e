package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns a flow of JSON strings into a flow of parsed lists of maps.
 */
internal class JsonListFlow(
    private val flow: Flow<String>,
    private val reference: TypeReference<List<Map<String, Any>>>
) : Flow<List<Map<String, Any>>> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<List<Map<String, Any>>>) {
        // Each upstream string is parsed and emitted in order; a parse failure ends collection
        // with that exception.
        flow.collect(JsonParsingCollector(collector, reference))
    }
}
