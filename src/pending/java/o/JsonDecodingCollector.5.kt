package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector

// Decodes each emitted JSON string with the shared mapper and passes the result on.
class JsonDecodingCollector<T>(
    private val collector: FlowCollector<Any?>,
    private val reference: TypeReference<*>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Fails on any non-String value, null included, before Jackson runs.
        collector.emit(ResponseRepository.objectMapper.readValue(value as String, reference))
    }
}
