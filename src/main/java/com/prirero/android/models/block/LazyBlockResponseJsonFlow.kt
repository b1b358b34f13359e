/*
 * Adapts a flow of nullable cached responses into a flow of their JSON strings, dropping null rows
 * through LazyBlockResponseJsonCollector.
 */
package com.prirero.android.models.block

import com.prirero.android.domain.db.dto.DBCachedResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LazyBlockResponseJsonFlow(
        private val upstream: Flow<DBCachedResponse?>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(LazyBlockResponseJsonCollector(collector))
    }
}
