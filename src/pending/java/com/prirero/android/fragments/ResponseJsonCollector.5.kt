/*
 * Forwards the JSON string of each cached database response to a string collector.
 */
package com.prirero.android.fragments

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ResponseJsonCollector<T>(private val collector: FlowCollector<String>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as DBCachedResponse?)?.responseJson?.let {
            collector.emit(it)
        }
    }
}
