/*
 * Parses each upstream JSON string with the shared Jackson mapper into T using the given type
 * reference, then emits the result downstream.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector

internal class JsonMapCollector<T>(
    private val collector: FlowCollector<T?>,
    private val reference: TypeReference<T?>
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        val objectMapper = ResponseCacheSource.objectMapper()
        collector.emit(objectMapper.readValue<T>(value, reference))
    }
}
