/*
 * Unwraps each cached database response into its JSON text and forwards it, skipping null rows and
 * rows without JSON.
 */
package com.prirero.android.fragments.agenda

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.FlowCollector

class ResponseJsonCollector<T>(
    private val collector: FlowCollector<String>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        (value as DBCachedResponse?)?.responseJson?.let {
            collector.emit(it)
        }
    }

}
