package com.prirero.android.fragments.agenda

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards the cached response JSON, skipping missing responses and missing JSON.
 */
class CachedResponseJsonCollector<T>(
    private val collector: FlowCollector<String>
) : FlowCollector<DBCachedResponse?> {
    override suspend fun emit(value: DBCachedResponse?) {
        // A null row or null JSON is dropped silently, so downstream may see fewer items.
        value?.responseJson?.let { collector.emit(it) }
    }
}
