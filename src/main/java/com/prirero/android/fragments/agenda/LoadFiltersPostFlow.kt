/*
 * POSTs the request body to the endpoint, then serves filter lists from the local response store,
 * keyed by endpoint, body hash and current event id. When the fetch succeeded and caching is on,
 * the collector follows the stored row as a live flow and gets a new list only when the row
 * changes. Otherwise the stored response is emitted once, or nothing if no row exists.
 */
package com.prirero.android.fragments.agenda

import com.fasterxml.jackson.core.type.TypeReference
import core.ApiClient
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

class LoadFiltersPostFlow(
    private val cache: Boolean,
    private val client: ApiClient,
    private val endpoint: String,
    private val bodyWithRequiredParams: Map<String, Any?>,
    private val typeRef: TypeReference<List<FilterCategory>>,
    private val additionalHeaders: Map<String, String>
) {

    suspend operator fun invoke(collector: FlowCollector<List<FilterCategory>>) {
        // runCatching absorbs any fetch failure and leaves filters null, so a failed request still
        // falls through to the stored response.
        val filters =
            runCatching {
                client.doFetch(
                    method = "POST",
                    url = endpoint,
                    params = bodyWithRequiredParams as Map<String, Any>,
                    headers = additionalHeaders,
                    useCache = cache
                )
            }.getOrNull()

        val res = if (filters != null && cache) {
            val eventPid = client.currentEvent?.appEIDPID ?: ""
            // Map.hashCode depends only on the entries, so two equal bodies built as separate maps
            // produce the same key.
            val requestHash = bodyWithRequiredParams.hashCode()
            val decoder = LoadFiltersDecodedFlow(
                upstream = client.database
                    .dao()
                    .getResponseFlow(
                        endPoint = endpoint,
                        paramsHash = requestHash,
                        appEidPid = eventPid
                    )
                    .distinctUntilChanged()
                    .mapNotNull { it?.responseJson },
                typeRef = object : TypeReference<List<FilterCategory>>() {}
            )

            // flowOn moves the database reads and JSON decoding onto the client's dispatcher, and
            // emitAll suspends here until the stored flow completes.
            decoder
                .flowOn(client.dispatcher)
                .let { collector.emitAll(it) }
        } else {
            val eventPid = client.currentEvent?.appEIDPID ?: ""
            val requestHash = bodyWithRequiredParams.hashCode()
            val cached = client.database
                .dao()
                .getResponse(
                    endPoint = endpoint,
                    paramsHash = requestHash,
                    appEidPid = eventPid
                ) ?: return
            val decoded: List<FilterCategory> =
                ApiClient.objectMapper().readValue(cached.responseJson, typeRef)
            collector.emit(decoded)
        }

        return res
    }
}
