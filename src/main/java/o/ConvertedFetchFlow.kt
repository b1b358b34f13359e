/*
 * Issues a GET through the client, with caching as configured, and emits the returned body parsed
 * by the shared object mapper into the requested type.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector

class ConvertedFetchFlow(
    private val client: Client,
    private val requestUrl: String,
    private val headers: Map<Any?, Any?>,
    private val cacheEnabled: Boolean,
    private val responseType: TypeReference<*>,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // No try here: fetch errors, a non-string result and parse failures all propagate to the
        // collector.
        collector.emit(
            Client.objectMapper().readValue(
                client.doFetch("GET", requestUrl, headers = headers as Map<String, String>, useCache = cacheEnabled) as String,
                responseType
            )
        )
    }
}
