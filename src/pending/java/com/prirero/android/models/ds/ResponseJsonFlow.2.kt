/*
 * Maps a flow of cached response rows to a flow of their JSON text through ResponseJsonCollector,
 * skipping null rows.
 */
package com.prirero.android.models.ds

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResponseJsonFlow(
	private val flow: Flow<DBCachedResponse?>
) : Flow<String> {

	override suspend fun collect(collector: FlowCollector<String>) {
		flow.collect(ResponseJsonCollector(collector))
	}
}
