/*
 * Wraps a flow of nullable JSON strings so that, when collected, each string is decoded into T
 * through JsonDecodingCollector.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DecodedResponseFlow<T : Any>(
  private val flow: Flow<String?>,
  private val reference: TypeReference<T>
) : Flow<T> {
  override suspend fun collect(collector: FlowCollector<T>) {
    flow.collect(JsonDecodingCollector(collector, reference))
  }
}
