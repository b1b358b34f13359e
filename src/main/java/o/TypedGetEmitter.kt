/*
 * Fetches a URL with GET, decodes the response into the referenced type and emits it once to the
 * collector.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector

class TypedGetEmitter(
    private val requester: SourceRequester,
    private val url: String,
    private val params: Map<String, String>,
    private val preferNetwork: Boolean,
    private val reference: TypeReference<Any>)
{

    suspend fun FlowCollector<Any?>.run() {
        // Exceptions from the fetch or from parsing are not caught here, so they end the
        // collecting flow.
        val response = requester.doFetch("GET", url, params = params, headers = emptyMap(), useCache = preferNetwork)
        val om = SourceRequester.objectMapper()
        val value = om.readValue(response, reference)
        emit(value)
    }

}
