/*
 * Maps a flow of nullable cached rows to their JSON strings by collecting upstream through a
 * ResponseJsonCollector, which drops nulls.
 */
package com.prirero.android.fragments.agenda

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResponseJsonFlow(
    private val upstream: Flow<DBCachedResponse?>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ResponseJsonCollector(collector))
    }

}
