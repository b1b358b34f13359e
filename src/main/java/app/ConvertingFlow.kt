/*
 * Wraps a source flow so each value it emits is converted through the shared object mapper to the
 * given type before reaching the collector.
 */
package app

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConvertingFlow(
    private val source: Flow<Any>,
    private val typeRef: TypeReference<Any>
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        // Conversion happens per value as the source emits, and a conversion error propagates out
        // of collect.
        source.collect { value: Any ->
            val converted = ObjectMapperProvider.objectMapper().convertValue(value, typeRef)
            collector.emit(converted)
        }
    }
}
