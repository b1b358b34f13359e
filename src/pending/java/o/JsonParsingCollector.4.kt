package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector

/**
 * A FlowCollector that converts a JSON String into an object of type [T] using
 * Jackson before forwarding to [collector].
 */
class JsonParsingCollector<T>(
    private val collector: FlowCollector<T>,
    private val reference: TypeReference<*>
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        val mapper = ConversationRepository.objectMapper()
        // The cast is unchecked because reference is TypeReference<*>; malformed JSON makes
        // readValue throw, which ends collection.
        val decoded: T = mapper.readValue(value, reference) as T
        collector.emit(decoded)
    }
}
