/*
 * Turns a flow of cached responses into a flow of JSON strings by collecting the source through a
 * ResponseJsonCollector, which drops nulls.
 */
package com.prirero.android.models.ds

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ResponseJsonFlow(private val source: Flow<DBCachedResponse?>) : Flow<String> {
	override suspend fun collect(collector: FlowCollector<String>) {
		source.collect(ResponseJsonCollector(collector))
	}
}
