/*
 * Runs a GET fetch for the endpoint with the extra headers and the cache flag.
 */
package com.prirero.android.models.block

import kotlinx.coroutines.flow.FlowCollector
import core.ApiService
import core.ErrorReporter as ErrorHandler

class RequestRunner(
    private val description: ApiService,
    private val endpoint: String,
    private val additionalHeaders: Map<String, String?>,
    private val cache: Boolean
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // An Exception thrown by the fetch is reported through ErrorHandler rather than rethrown,
        // so it does not propagate into the caller's flow.
        try {
            description.doFetch(
                method = "GET",
                url = endpoint,
                headers = additionalHeaders as Map<String, String>,
                useCache = cache
            )
        } catch (e: Exception) {
            ErrorHandler.report(e)
        }
    }
}
