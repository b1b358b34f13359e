/*
 * A cold flow that, on each collection, reads upstream JSON strings and decodes every one into a
 * map through JsonDecodingCollector.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class JsonMapFlow(
    private val flow: Flow<String>,
    private val typeReference: TypeReference<Map<String, Any?>>
) : Flow<Map<String, Any?>> {
    override suspend fun collect(collector: FlowCollector<Map<String, Any?>>) {
        flow.collect(JsonDecodingCollector(collector, typeReference))
    }
}
