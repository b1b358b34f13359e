/*
 * Parses each incoming JSON string into T using MapperProvider's mapper and the given type
 * reference, then emits the result downstream.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector

/**
 * Decodes data with generic type T
 */
class JsonDecodingCollector<T>(
    private val collector: FlowCollector<T>,
    private val reference: TypeReference<T>
) : FlowCollector<String> {
    override suspend fun emit(json: String) {
        // A malformed string throws here and stops the flow.
        val data = MapperProvider.getMapper().readValue(json, reference)
        collector.emit(data)
    }
}
