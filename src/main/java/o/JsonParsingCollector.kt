package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector

/**
 * Parses each emitted JSON string into a list of maps and passes it downstream.
 */
internal class JsonParsingCollector<T>(
    private val collector: FlowCollector<T>,
    private val reference: TypeReference<*>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A non-String value throws ClassCastException, and malformed JSON throws from readValue;
        // either way nothing is emitted downstream.
        @Suppress("UNCHECKED_CAST")
        val parsedResult = JsonMapperProvider.objectMapper().readValue(value as String, reference) as T
        collector.emit(parsedResult)
    }
}
