/*
 * Parses each incoming JSON string into a string-keyed map with the shared object mapper and
 * passes it on; a parse error throws and ends collection.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector

class DecodingCollector(private val collector: FlowCollector<Map<String, Any?>>,
                        private val typeRef: TypeReference<Map<String, Any?>>)
    : FlowCollector<String> {

    override suspend fun emit(value: String) {
        val result = SourceDescriptionBuilder.objectMapper().readValue(value, typeRef)
        collector.emit(result)
    }

}
