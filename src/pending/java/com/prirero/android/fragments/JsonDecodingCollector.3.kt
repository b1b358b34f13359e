/*
 * Adapts a string collector: each received JSON string is parsed into T with the request client's
 * mapper and passed to the wrapped collector.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector
import common.RequestClient

class JsonDecodingCollector<T>(
  private val collector: FlowCollector<T>,
  private val reference: TypeReference<T>
) : FlowCollector<String?> {
  override suspend fun emit(value: String?) {
    collector.emit(RequestClient.mapper().readValue(value, reference))
  }
}
