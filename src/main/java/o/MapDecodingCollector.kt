/*
 * Decodes each upstream JSON string into a map with Jackson and forwards it to the wrapped
 * collector.
 */
package o

import kotlinx.coroutines.flow.FlowCollector
import com.fasterxml.jackson.core.type.TypeReference

class MapDecodingCollector<T>(
    private val collector: FlowCollector<Map<String, Any?>>,
    private val typeRef: TypeReference<Map<String, Any>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null or non-String value fails the cast here.
        collector.emit(JsonSerialization.objectMapper().readValue(
            value as String,
            typeRef
        ) as Map<String, Any?>)
    }
}
