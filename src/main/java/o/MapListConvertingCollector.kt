package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector

/**
 * Intermediate collector that converts upstream values using Jackson and forwards them.
 */
class MapListConvertingCollector<T>(
    private val collector: FlowCollector<T>,
    private val reference: TypeReference<T>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val mapper = ConversationRepository.objectMapper()
        // convertValue maps an already-built value without JSON text; a null value yields null
        // despite type T.
        val converted = mapper.convertValue(value, reference)
        collector.emit(converted)
    }
}
