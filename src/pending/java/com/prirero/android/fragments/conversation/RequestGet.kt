package com.prirero.android.fragments.conversation

import core.ApiClient
import core.ErrorReporter

/**
 * Any exception is sent to ErrorReporter and swallowed, never rethrown to the caller.
 */
suspend fun ApiClient.requestGet(url: String, params: Map<String, Any>?, updateDBCacheOnly: Boolean) {
    try {
        request("GET", url, params = params, updateDBCacheOnly = updateDBCacheOnly)
    } catch (e: Exception) {
        ErrorReporter.reportError(e)
    }
}
