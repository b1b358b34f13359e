/*
 * Wraps an upstream flow so that each collection yields every upstream JSON string decoded to a
 * map by MapDecodingCollector.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.fasterxml.jackson.core.type.TypeReference

class MapDecodingFlow(
    private val upstream: Flow<Any?>,
    private val typeRef: TypeReference<Map<String, Any>>
): Flow<Map<String, Any?>> {
    override suspend fun collect(collector: FlowCollector<Map<String, Any?>>) {
        upstream.collect(MapDecodingCollector(collector, typeRef))
    }
}
