/*
 * Forwards the cached JSON text of each database response to a string collector.
 */
package com.prirero.android.fragments

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ResponseJsonCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<DBCachedResponse?> {
    override suspend fun emit(value: DBCachedResponse?) {
        // A null response or a missing responseJson emits nothing instead of failing.
        value?.responseJson?.let { responseJson ->
            collector.emit(responseJson)
        }
    }
}
