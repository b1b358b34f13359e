/*
 * Decodes each incoming JSON string into R with the client's shared mapper and forwards it; parse
 * errors propagate to the collector.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import core.CachedApiClient
import kotlinx.coroutines.flow.FlowCollector

class JsonDecodingCollector<R : Any>(
    private val collector: FlowCollector<R>,
    private val reference: TypeReference<R>) : FlowCollector<String?> {
  override suspend fun emit(value: String?) {
    collector.emit(CachedApiClient.objectMapper().readValue(value, reference))
  }
}
