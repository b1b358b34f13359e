/*
 * Sends each cached response's JSON text to a string collector, and emits nothing when the value
 * or its JSON is null.
 */
package com.prirero.android.fragments

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.FlowCollector

class CachedResponseCollector<T>(val collector: FlowCollector<String>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(((value as DBCachedResponse?)?.responseJson) ?: return)
    }
}
