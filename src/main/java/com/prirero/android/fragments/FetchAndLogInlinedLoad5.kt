/*
 * Issues a GET fetch only for its side effects, and hands any Exception to ErrorLogger instead of
 * rethrowing it.
 */
package com.prirero.android.fragments

import core.ApiClient
import core.ErrorLogger

suspend inline fun fetchAndLog5(client: ApiClient, endpoint: String, headerParams: Map<String, String>, shouldCache: Boolean) {
    try {
        client.doFetch("GET", endpoint, headers = headerParams, useCache = shouldCache)
    } catch(e: Exception) {
        ErrorLogger.logError(e)
    }
}
