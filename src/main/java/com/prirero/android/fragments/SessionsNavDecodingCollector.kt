/*
 * Adapts a collector of T into a collector of JSON strings, parsing each string with the shared
 * object mapper. Parse errors propagate to the emitter.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector
import common.EventRepository

internal class SessionsNavDecodingCollector<T>(
  private val collector: FlowCollector<T>,
  private val reference: TypeReference<T>,
) : FlowCollector<String> {
  override suspend fun emit(value: String) {
    collector.emit(EventRepository.objectMapper().readValue(value, reference))
  }
}
