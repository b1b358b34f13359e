/*
 * Unwraps stored response rows, passing each row's response JSON to the wrapped collector.
 */
package com.prirero.android.models.ds

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.FlowCollector

internal class CachedJsonCollector<out T>(
    private val collector: FlowCollector<T?>,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        val json = (value as DBCachedResponse?)?.responseJson
        // Null rows or rows with null JSON are dropped, not forwarded as null.
        if (json != null) {
            collector.emit(json as T?)
        }
    }
}
