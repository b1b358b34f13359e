/*
 * Casts each upstream value to a string, parses it with ApiClient's object mapper and the type
 * reference, and emits the result unchecked as T.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference

import kotlinx.coroutines.flow.FlowCollector

class JsonParsingCollector<T>(
    private val collector: FlowCollector<T>,
    private val reference: TypeReference<*>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val json = value as String?
        collector.emit(
            ApiClient.objectMapper().readValue(json, reference) as T
        )
    }
}
