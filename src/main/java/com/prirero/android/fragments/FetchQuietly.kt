/*
 * Sends a GET through the cached client and discards the result, reporting failures instead of
 * throwing.
 */
package com.prirero.android.fragments

import core.CachedApiClient
import core.ErrorReporter
import kotlin.coroutines.cancellation.CancellationException

suspend fun fetchQuietly(api: CachedApiClient, url: String,
    params: Map<String, String>, preferNetwork: Boolean) {
  try {
    api.doFetch("GET", url, headers = params, useCache = preferNetwork)
  } catch (e: CancellationException) {
    throw e
  } catch (e: Exception) {
    ErrorReporter.reportError(e)
  }
}
