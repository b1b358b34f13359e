/*
 * Runs a GET through doFetch and discards the response, so failures are reported instead of
 * reaching the caller.
 */
package com.prirero.android.fragments.conversation

import core.ApiClient
import core.ErrorReporter
import kotlin.coroutines.cancellation.CancellationException

suspend fun ApiClient.requestGet(url: String, params: Map<String, Any>?, updateDBCacheOnly: Boolean) {
    try {
        doFetch("GET", url, params = params, headers = emptyMap(), useCache = updateDBCacheOnly)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ErrorReporter.reportError(e)
    }
}
