/*
 * Adapts a collector of maps so each emitted value is first converted by the shared object mapper
 * using the given type reference.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector

class ConvertingCollector<T>(
    private val collector: FlowCollector<Map<String, Any>>,
    private val reference: TypeReference<Map<String, Any>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(
            SourceRepository.objectMapper().convertValue(value, reference)
        )
    }
}
