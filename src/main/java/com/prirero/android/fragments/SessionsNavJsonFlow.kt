/*
 * Turns a flow of nullable cached responses into a flow of JSON strings. Each collect runs the
 * source through a new SessionsNavJsonCollector.
 */
package com.prirero.android.fragments

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SessionsNavJsonFlow(
  private val flow: Flow<DBCachedResponse?>,
) : Flow<String> {
  override suspend fun collect(collector: FlowCollector<String>) {
    flow.collect(SessionsNavJsonCollector(collector))
  }
}
