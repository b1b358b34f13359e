/*
 * Adapts a flow of nullable cached-response rows into a Flow<String> by collecting upstream
 * through a CachedResponseJsonCollector wrapping the downstream collector.
 */
package com.prirero.android.fragments

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CachedResponseFlow(private val flow: Flow<DBCachedResponse?>) : Flow<String> {
  override suspend fun collect(collector: FlowCollector<String>) =
      flow.collect(CachedResponseJsonCollector<String>(collector))
}
