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

    /**
     * Unlike LoadRequestBlock, request and conversion errors propagate to the caller.
     */
    suspend operator fun invoke(fl: FlowCollector<List<BaseAgendaRowInfo>>) {
        val json = apiClient.request("GET", endpoint, additionalHeaders = headers, cache = cache)
        val decoded =
            ApiClient.jsonMapper.objectMapper().convertValue(json, typeRef)
        fl.emit(decoded)
    }
}
