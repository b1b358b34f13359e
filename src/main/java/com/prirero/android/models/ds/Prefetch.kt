/*
 * When collected, performs a GET and discards the response, so the flow emits nothing and just
 * completes.
 */
package com.prirero.android.models.ds

import common.ApiClient
import common.ErrorReporter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.cancellation.CancellationException

// -- Prefetch --

internal fun prefetch(
    api: ApiClient,
    endpoint: String,
    headers: Map<String, Any>?,
    cache: Boolean,
): Flow<Any?> = flow {
    try {
        api.doFetch(method = "GET", url = endpoint, headers = headers.orEmpty() as Map<String, String>, useCache = cache)
    } catch (e: CancellationException) {
        // Rethrown so cancellation still propagates.
        throw e
    } catch (e: Exception) {
        // Other failures are reported, not thrown, so collection completes normally.
        ErrorReporter.report(e)
    }
}
