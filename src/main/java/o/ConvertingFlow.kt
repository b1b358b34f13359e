/*
 * Wraps a flow so that collectors receive every upstream element converted to a string-keyed map
 * through ConvertingCollector.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConvertingFlow(
    private val flow: Flow<Any>,
    private val reference: TypeReference<Map<String, Any>>
): Flow<Map<String, Any>> {
    override suspend fun collect(collector: FlowCollector<Map<String, Any>>) {
        flow.collect(ConvertingCollector<Any>(collector, reference))
    }
}
