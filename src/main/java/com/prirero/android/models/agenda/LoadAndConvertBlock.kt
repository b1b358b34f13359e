/*
 * Fetches the endpoint with GET, decodes the body into agenda rows using the supplied type token,
 * and emits the list once per call.
 */
package com.prirero.android.models.agenda

import com.fasterxml.jackson.core.type.TypeReference
import core.ApiClient
import kotlinx.coroutines.flow.FlowCollector

internal class LoadAndConvertBlock(
    private val apiClient: ApiClient,
    private val endpoint: String,
    private val headers: Map<String, String>,
    private val cache: Boolean,
    private val typeRef: TypeReference<List<BaseAgendaRowInfo>>
) {

    suspend operator fun invoke(fl: FlowCollector<List<BaseAgendaRowInfo>>) {
        // Fetch and decoding failures propagate to the caller, unlike LoadRequestBlock, which logs
        // them and returns.
        val json = apiClient.doFetch("GET", endpoint, headers = headers, useCache = cache)
        val decoded =
            ApiClient.objectMapper().readValue(json, typeRef)
        fl.emit(decoded)
    }
}
