package com.prirero.android.fragments.conversation

import com.prirero.android.domain.db.dto.DBCachedResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResponseJsonFlow(private val source: Flow<DBCachedResponse?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        return source.collect {
            // Null rows and rows with null JSON are dropped, so collectors only receive strings.
            it?.responseJson?.let { responseJson ->
                collector.emit(responseJson)
            }
        }
    }
}
