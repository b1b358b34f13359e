/*
 * Presents a flow of JSON strings as a flow of lists of maps. Each collect runs the source through
 * a new SessionsNavDecodingCollector, so parsing happens per emitted string.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SessionsNavDecodingFlow(
  private val flow: Flow<String>,
  private val reference: TypeReference<List<Map<String, Any?>>>,
) : Flow<List<Map<String, Any?>>> {
  override suspend fun collect(collector: FlowCollector<List<Map<String, Any?>>>) {
    flow.collect(SessionsNavDecodingCollector(collector, reference))
  }
}
