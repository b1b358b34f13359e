/*
 * Turns cached database rows into their raw JSON text for a downstream string collector.
 */
package com.prirero.android.fragments.conversation

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.FlowCollector

class ResponseJsonCollector(private val collector: FlowCollector<String>) : FlowCollector<DBCachedResponse?>  {

    override suspend fun emit(value: DBCachedResponse?) {
        val responseJson = value?.responseJson
        // Null rows and rows with a null responseJson are skipped, so nothing is emitted for them.
        if (responseJson != null) {
            collector.emit(responseJson)
        }
    }
}
