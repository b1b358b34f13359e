package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that converts each emitted value with the shared object mapper before passing it on.
 */
class MappingCollector<T>(
    private val collector: FlowCollector<Any?>,
    private val reference: TypeReference<Any>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val mapper = JsonSupport.objectMapper()
        // A value the mapper cannot convert throws here and fails the collecting flow instead of
        // being skipped.
        collector.emit(mapper.convertValue(value, reference))
    }
}
