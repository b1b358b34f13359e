package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that maps upstream values to List<Map<String, Any?>> using Jackson.
 */
class MapListFlow(
    private val upstream: Flow<*>,
    private val reference: TypeReference<List<Map<String, Any?>>>
) : Flow<List<Map<String, Any?>>> {
    override suspend fun collect(collector: FlowCollector<List<Map<String, Any?>>>) {
        // Values of any type are converted one per emission; a conversion error ends collection
        // with that exception.
        upstream.collect(MapListConvertingCollector(collector, reference))
    }
}
