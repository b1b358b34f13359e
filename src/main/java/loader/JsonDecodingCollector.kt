package loader

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector

/**
 * Decodes each received JSON string and passes the result on to [collector].
 */
class JsonDecodingCollector<T>(
    private val collector: FlowCollector<T>,
    private val typeRef: TypeReference<T>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A null or non-string value throws ClassCastException here, so upstream must emit only
        // strings.
        value as String
        ApiClient.mapper
            .readValue<T>(value, typeRef).also { collector.emit(it) }
    }
}
