/*
 * Unwraps cached database rows into their JSON text. A null row or a null responseJson is skipped,
 * so only non-null strings reach the downstream collector.
 */
package com.prirero.android.models.block

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.FlowCollector

class ResponseJsonCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<DBCachedResponse?> {

    override suspend fun emit(value: DBCachedResponse?) {
        value?.responseJson?.let { collector.emit(it) }
    }
}
