/*
 * Decodes each JSON string from the upstream flow with ApiClient's mapper and re-emits the
 * resulting list downstream.
 */
package com.prirero.android.fragments.agenda

import com.fasterxml.jackson.core.type.TypeReference
import core.ApiClient
import kotlinx.coroutines.flow.FlowCollector

class LoadFiltersDecodingCollector(
    private val downstream: FlowCollector<List<FilterCategory>>,
    private val typeRef: TypeReference<List<FilterCategory>>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val decoded =
            ApiClient.objectMapper().readValue(value as String, typeRef)
        downstream.emit(decoded)
    }
}
