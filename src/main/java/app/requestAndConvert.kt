package app

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector

/**
 * Parses the response text into typeRef's type; a request failure propagates and nothing is
 * emitted.
 */
internal suspend inline fun FlowCollector<Any?>.requestAndConvert(
    requester: ApiRequester,
    url: String,
    params: Map<String, Any?>?,
    forceReload: Boolean,
    typeRef: TypeReference<Any?>
) {
    val response = requester.doFetch("GET", url, params = params as Map<String, Any>?, headers = emptyMap(), useCache = forceReload)
    val `object`: Any? = ApiRequester.mapper.readValue(response, typeRef)
    emit(`object`)
}
