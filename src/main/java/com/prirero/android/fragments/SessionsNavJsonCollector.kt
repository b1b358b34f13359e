/*
 * Forwards each cached response's JSON text downstream. Emissions where the response or its JSON
 * is null are skipped.
 */
package com.prirero.android.fragments

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.FlowCollector

internal class SessionsNavJsonCollector(
  private val collector: FlowCollector<String>,
) : FlowCollector<DBCachedResponse?> {
  override suspend fun emit(value: DBCachedResponse?) {
    value?.responseJson?.let { collector.emit(it) }
  }
}
