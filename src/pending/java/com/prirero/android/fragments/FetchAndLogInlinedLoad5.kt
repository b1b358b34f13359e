package com.prirero.android.fragments

import core.ApiClient
import core.ErrorLogger

suspend inline fun fetchAndLog5(client: ApiClient, endpoint: String, headerParams: Map<String, String>, shouldCache: Boolean) {
    // Exceptions are logged, not rethrown, and the response is discarded.
    try {
        client.sendRequest("GET", endpoint, headerParams = headerParams, checkEtag = shouldCache)
    } catch(e: Exception) {
        ErrorLogger.logError(e)
    }
}
