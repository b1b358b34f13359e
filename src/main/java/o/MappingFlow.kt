/*
 * Wraps a flow so that each value is converted by the shared object mapper to the given type
 * reference.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappingFlow(
    private val flow: Flow<Any?>,
    private val reference: TypeReference<Any>,
) : Flow<Any?> {
    /**
     * Conversion happens per value as the upstream emits, not ahead of collection.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) =
        flow.collect(MappingCollector<Any?>(collector, reference))
}
