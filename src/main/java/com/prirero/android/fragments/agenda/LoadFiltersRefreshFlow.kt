/*
 * Issues a GET to the endpoint with the given headers and cache flag and discards the response.
 */
package com.prirero.android.fragments.agenda

import core.ApiClient
import core.ErrorReporter
import kotlinx.coroutines.flow.FlowCollector

class LoadFiltersRefreshFlow(
    private val client: ApiClient,
    private val endpoint: String,
    private val additionalHeaders: Map<String, String>,
    private val cache: Boolean
) {

    suspend operator fun invoke(collector: FlowCollector<List<FilterCategory>>) {
        try {
            client.doFetch(
                method = "GET",
                url = endpoint,
                headers = additionalHeaders,
                useCache = cache
            )
        } catch (e: Exception) {
            // Exceptions are reported and not rethrown, so the caller carries on normally after a
            // failed request.
            ErrorReporter.report(e)
        }
    }
}
