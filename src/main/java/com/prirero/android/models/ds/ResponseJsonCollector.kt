/*
 * Unwraps each cached response to its responseJson string for the wrapped collector, silently
 * skipping null responses and null JSON.
 */
package com.prirero.android.models.ds

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ResponseJsonCollector(private val collector: FlowCollector<String>) : FlowCollector<DBCachedResponse?> {
	override suspend fun emit(value: DBCachedResponse?) {
		value?.responseJson?.let { collector.emit(it) }
	}
}
