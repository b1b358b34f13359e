/*
 * Performs a GET through the repository and emits the parsed response converted to T by the shared
 * object mapper. Request or conversion exceptions are not caught and reach the caller.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector
import common.EventRepository

internal suspend fun <T> loadSessionsAndEmit(
  flow: FlowCollector<T>,
  eventRepository: EventRepository,
  url: String,
  headers: Map<String, Any>,
  forceRefresh: Boolean,
  typeRef: TypeReference<T>
) {
  val response =
    eventRepository.request(
      "GET",
      url,
      headers = headers,
      forceRefresh = forceRefresh
    )
  flow.emit(EventRepository.objectMapper().convertValue(response, typeRef))
}
