/*
 * Forwards each source value to a JsonDecodingCollector, which emits it to the downstream
 * collector after decoding it with the given type reference.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DecodingFlow(
    private val source: Flow<Any?>,
    private val reference: TypeReference<*>
) : Flow<List<Map<String, Any?>>> {
    override suspend fun collect(collector: FlowCollector<List<Map<String, Any?>>>) {
        @Suppress("UNCHECKED_CAST")
        source.collect(JsonDecodingCollector<Any?>(collector as FlowCollector<Any?>, reference))
    }
}
