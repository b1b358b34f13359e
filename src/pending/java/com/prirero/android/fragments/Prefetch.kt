package com.prirero.android.fragments

import common.ErrorReporter
import common.RequestClient

suspend fun prefetch(
  client: RequestClient,
  url: String,
  params: Map<String, Any>,
  cache: Boolean
) {
  // Failures are only reported, never rethrown, so prefetching never interrupts the caller.
  try {
    client.request(
      method = "GET",
      url = url,
      params = params,
      cache = cache
    )
  } catch (e: Exception) {
    ErrorReporter.report(e)
  }
}
