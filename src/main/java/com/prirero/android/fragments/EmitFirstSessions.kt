/*
 * Reads the cached response for a URL from the local database and emits its first decoded list of
 * maps. The de-duplicated row flow is reduced to JSON text, parsed, and run on the repository's
 * dispatcher.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import common.EventRepository

internal suspend fun emitFirstSessions(
  flow: FlowCollector<List<Map<String, Any?>>?>,
  eventRepository: EventRepository,
  url: String,
) {
  // The event is set late; an empty id is used until it is there.
  val appId =
    try {
      eventRepository.event.appEIDPID
    } catch (e: UninitializedPropertyAccessException) {
      ""
    }

  val reference = object : TypeReference<List<Map<String, Any?>>>() {}

  val sessionsFlow =
    eventRepository.database.dao().getResponseFlow(
      url,
      0,
      appId,
    ).distinctUntilChanged()
      .let(::SessionsNavJsonFlow)
      .let { SessionsNavDecodingFlow(it, reference) }.flowOn(eventRepository.dispatcher)
  // Rows without JSON are dropped upstream, so null is emitted only if the flow ends before any
  // decoded list arrives.
  flow.emit(sessionsFlow.firstOrNull())
}
