/*
 * Issues a GET through the client with no headers and optional caching, reporting any exception
 * instead of letting it reach the caller.
 */
package com.prirero.android.fragments

import common.ErrorReporter
import common.RequestClient

suspend fun prefetch(
  client: RequestClient,
  url: String,
  params: Map<String, Any>,
  cache: Boolean
) {
  try {
    client.doFetch(
      method = "GET",
      url = url,
      params = params,
      headers = emptyMap(),
      useCache = cache
    )
  } catch (e: Exception) {
    ErrorReporter.report(e)
  }
}
