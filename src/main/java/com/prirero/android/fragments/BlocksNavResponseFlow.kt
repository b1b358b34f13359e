/*
 * Turns a flow of nullable cached responses into a flow of their JSON bodies. A
 * BlocksNavResponseCollector drops null responses and responses with no body.
 */
package com.prirero.android.fragments

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BlocksNavResponseFlow constructor(private val flow: Flow<DBCachedResponse?>) : Flow<String> {
    override suspend fun collect( rawCollector: FlowCollector<String>) {
        flow.collect( BlocksNavResponseCollector(rawCollector) )
    }
}
