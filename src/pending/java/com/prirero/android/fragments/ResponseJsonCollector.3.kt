/*
 * Passes the JSON of each cached row to the wrapped collector and drops null rows and null JSON.
 */
package com.prirero.android.fragments

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ResponseJsonCollector<T : String>(
    private val collector: FlowCollector<T>
) : FlowCollector<DBCachedResponse?> {
    override suspend fun emit(value: DBCachedResponse?) {
        value?.responseJson
            ?.let { collector.emit(it as T) }
    }
}
