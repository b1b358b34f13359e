/*
 * Turns a flow of JSON strings into a flow of maps lazily: nothing is read or parsed until collect
 * wraps the downstream collector.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DecodingFlow(private val flow: Flow<String>,
                   private val typeRef: TypeReference<Map<String, Any?>>) : Flow<Map<String, Any?>> {

    override suspend fun collect(collector: FlowCollector<Map<String, Any?>>) {
        flow.collect(DecodingCollector(collector, typeRef))
    }

}
