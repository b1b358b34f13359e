/*
 * Maps a flow of cached responses to their JSON strings each time it is collected, by wrapping the
 * downstream collector in a ResponseJsonCollector.
 */
package com.prirero.android.fragments

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResponseJsonFlow(private val source: Flow<DBCachedResponse?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(ResponseJsonCollector(collector))
    }
}
