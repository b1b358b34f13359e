/*
 * Turns a flow of nullable cached responses into a flow of their JSON strings.
 */
package com.prirero.android.fragments.agenda

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CachedResponseJsonFlow(
    private val source: Flow<DBCachedResponse?>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call re-collects source, dropping null entries.
        source.collect(CachedResponseJsonCollector<Any?>(collector))
    }
}
