/*
 * Takes cached response rows and forwards only their responseJson; a null row or null JSON is
 * skipped without emitting.
 */
package com.prirero.android.models.block

import com.prirero.android.domain.db.dto.DBCachedResponse

import kotlinx.coroutines.flow.FlowCollector

class LazyBlockResponseJsonCollector<T>(
        private val collector: FlowCollector<String>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as DBCachedResponse?)?.responseJson?.let { collector.emit(it) }
    }
}
