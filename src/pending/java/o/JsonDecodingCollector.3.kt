/*
 * Decodes each incoming JSON string into a map with the shared object mapper and emits it; a parse
 * error is thrown to the collector.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector

public class JsonDecodingCollector(
    private val collector: FlowCollector<Map<String, Any?>>,
    private val typeReference: TypeReference<Map<String, Any?>>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        collector.emit(SourceDescriptionLoader.objectMapper().readValue(value, typeReference))
    }
}
