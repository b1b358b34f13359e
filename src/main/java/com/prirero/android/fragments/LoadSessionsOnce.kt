/*
 * Issues a GET through the repository and discards the response. Any Exception is reported through
 * ErrorReporter rather than thrown to the caller.
 */
package com.prirero.android.fragments

import common.ErrorReporter
import common.EventRepository

internal suspend fun loadSessionsOnce(
  eventRepository: EventRepository,
  url: String,
  headers: Map<String, Any>,
  forceRefresh: Boolean
) {
  try {
    eventRepository.request(
      "GET",
      url,
      headers = headers,
      forceRefresh = forceRefresh
    )
  } catch (e: Exception) {
    ErrorReporter.report(e)
  }
}
