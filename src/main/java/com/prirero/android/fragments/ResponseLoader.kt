/*
 * Emits a POST response for one url and parameter set. A network fetch always runs first; after a
 * successful cached fetch, emission follows the stored row as it changes, otherwise one stored
 * response is read.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import api.ApiClient

class ResponseLoader(
    private val useCache: Boolean,
    private val client: ApiClient,
    private val url: String,
    private val params: Map<String, Any?>,
    private val typeRef: TypeReference<*>,
    private val headers: Map<String, String>
) {
    suspend fun FlowCollector<Any?>.load() {
        // Any fetch failure becomes null, so the code falls back to a single read of the stored
        // response.
        val response = runCatching {
            client.doFetch(
                method = "POST",
                url = url,
                params = params as Map<String, Any>,
                headers = headers,
                useCache = useCache
            )
        }.getOrNull()

        // After a successful cached request keep following the cache; otherwise emit the stored response once
        if (useCache && response != null) {
            // Stored rows are keyed by url, the parameter map's hash code and this key space,
            // which is empty when there is no event.
            val keySpace = client.event?.appEIDPID.orEmpty()
            val ref = ListOfMapsTypeReference()

            // Each distinct row change is reduced to its JSON, parsed to a list of maps and
            // emitted, with the upstream work run on the client's dispatcher.
            ObjectFlow(
                flow = ResponseJsonFlow(
                    flow = client.database.dao().getResponseFlow(
                        url,
                        params.hashCode(),
                        keySpace
                    ).distinctUntilChanged()
                ), reference = ref
            ).flowOn(client.dispatcher)
                .let { emitAll(it) }

        } else {
            val keySpace = client.event?.appEIDPID.orEmpty()
            // Nothing is emitted when no row is stored for this key.
            client.database.dao().getResponse(url, params.hashCode(), keySpace)
                ?.let {
                    ApiClient.objectMapper().readValue(it.responseJson, typeRef).let { value ->
                        emit(value)
                    }
                }
        }
    }
}
