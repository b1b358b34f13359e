/*
 * Wraps a flow of nullable cached responses as a flow of their JSON strings, running
 * ResponseJsonCollector over the source on each collect.
 */
package com.prirero.android.fragments

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ResponseJsonFlow(
    private val flow: Flow<@JvmSuppressWildcards DBCachedResponse?>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(ResponseJsonCollector(collector))
    }
}
