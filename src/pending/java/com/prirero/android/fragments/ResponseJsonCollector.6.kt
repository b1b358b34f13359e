/*
 * Lets a collector of JSON strings take cached response rows by unwrapping the stored JSON text
 * from each row.
 */
package com.prirero.android.fragments

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.FlowCollector

class ResponseJsonCollector(private val collector: FlowCollector<String>) :
    FlowCollector<DBCachedResponse?> {
    override suspend fun emit(value: DBCachedResponse?) {
        // Only responses that carry JSON are passed on
        value?.responseJson?.let {
            collector.emit(it)
        }
    }
}
