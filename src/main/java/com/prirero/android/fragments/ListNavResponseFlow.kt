/*
 * Turns a flow of nullable cached rows into a flow of their JSON strings, skipping rows that have
 * no JSON.
 */
package com.prirero.android.fragments

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ListNavResponseFlow(private val flow: Flow<DBCachedResponse?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(ListNavDistinctCollector<Any?>(collector))
    }
}
