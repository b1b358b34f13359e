/*
 * Issues a GET whose body is discarded, so its only effect is whatever doFetch does with the
 * response.
 */
package com.prirero.android.fragments

import common.ApiClient
import common.ErrorReporter
import kotlin.coroutines.cancellation.CancellationException

class PrefetchGetRequest(
    private val client: ApiClient,
    private val url: String,
    private val headers: Map<*, *>,
    private val useCache: Boolean
) {


    suspend fun prefetch() {
        try {
            client.doFetch("GET", url, headers = headers as Map<String, String>, useCache = useCache)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
    }
}
