/*
 * Adapts a flow of DBCachedResponse values to a flow of strings, collecting the source through a
 * ResponseJsonCollector wrapping the downstream collector.
 */
package com.prirero.android.fragments.conversation

import com.prirero.android.domain.db.dto.DBCachedResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResponseJsonFlow(private val source: Flow<DBCachedResponse?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(ResponseJsonCollector(collector))
    }
}
