package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector

/**
 * JsonDecodingCollector
 *
 * A json decoder, which decodes each received string with [typeReference] and passes the result to [collector]
 *
 * @property collector - an internal [FlowCollector]
 * @property typeReference - a [TypeReference]
 *
 */
class JsonDecodingCollector<T>(
    private val collector: FlowCollector<T>,
    private val typeReference: TypeReference<*>
): FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        // A parse failure throws out of emit and ends the collection; the decoded value reaches
        // the collector through an unchecked cast.
        collector.emit(
            JsonSupport.objectMapper().readValue(value, typeReference) as T
        )
    }
}
