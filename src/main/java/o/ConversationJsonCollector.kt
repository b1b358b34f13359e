/*
 * Sits between a string flow and a typed collector: each JSON string is parsed into T with the
 * shared mapper and the reference.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector
import com.prirero.android.utils.ObjectMapperFactory as MapperProvider

/**
 * Decodes data with generic type T
 */
class ConversationJsonCollector<T>(
    private val collector: FlowCollector<T>,
    private val reference: TypeReference<T>
) : FlowCollector<String> {
    override suspend fun emit(json: String) {
        // Malformed JSON throws out of emit, which ends the upstream collection.
        val data = MapperProvider.getMapper().readValue(json, reference)
        collector.emit(data)
    }
}
