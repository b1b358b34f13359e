/*
 * Fetches the endpoint with GET, decodes the response text into filter categories and emits that
 * single list. Unlike the POST variant, fetch and parse failures propagate to the caller.
 */
package com.prirero.android.fragments.agenda

import com.fasterxml.jackson.core.type.TypeReference
import core.ApiClient
import kotlinx.coroutines.flow.FlowCollector

class LoadFiltersRemoteFlow(
    private val client: ApiClient,
    private val endpoint: String,
    private val additionalHeaders: Map<String, String>,
    private val cache: Boolean,
    private val typeRef: TypeReference<List<FilterCategory>>
) {

    suspend operator fun invoke(collector: FlowCollector<List<FilterCategory>>) {
        val res = client
            .doFetch(
                method = "GET",
                url = endpoint,
                headers = additionalHeaders,
                useCache = cache
            )

        // readValue parses the response text into the list type. A mismatched shape throws
        // MismatchedInputException.
        val decoded =
            ApiClient.objectMapper().readValue(res, typeRef)

        // The list is emitted only after a successful parse, so the collector never receives a
        // partial result.
        collector.emit(decoded)
    }
}
