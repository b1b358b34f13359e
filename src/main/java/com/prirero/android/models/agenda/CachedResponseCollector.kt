/*
 * Unwraps cached database rows into their stored JSON text. It skips null rows and rows without
 * JSON without emitting anything.
 */
package com.prirero.android.models.agenda

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.FlowCollector

internal class CachedResponseCollector(val collector: FlowCollector<String>) : FlowCollector<DBCachedResponse?> {
    override suspend fun emit(value: DBCachedResponse?) {
        value?.responseJson?.let { collector.emit(it) }
    }
}
