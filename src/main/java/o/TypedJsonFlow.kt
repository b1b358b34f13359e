/*
 * Turns a flow of JSON strings into a flow of string-keyed maps, parsing each string lazily as it
 * arrives during collection.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TypedJsonFlow(private val flow: Flow<String?>, private val reference: TypeReference<Map<String, Any?>?>) :
    Flow<Map<String, Any?>?> {
    override suspend fun collect(collector: FlowCollector<Map<String, Any?>?>) {
        flow.collect(TypedJsonCollector<Map<String, Any?>>(collector, reference))
    }
}
