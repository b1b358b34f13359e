/*
 * Unwraps each cached database response into its stored JSON text and passes that text to the
 * wrapped string collector.
 */
package com.prirero.android.fragments

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.FlowCollector

class ResponseJsonCollector constructor(
    private val collector: FlowCollector<String>
) : FlowCollector<DBCachedResponse?> {
    override suspend fun emit(value: DBCachedResponse?) {
        // Responses without cached JSON are skipped
        value?.responseJson?.let { collector.emit(it) }
    }
}
