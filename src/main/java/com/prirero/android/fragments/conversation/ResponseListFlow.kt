/*
 * Parses each JSON string from source into a list of maps using typeRef and emits it downstream,
 * one list per string.
 */
package com.prirero.android.fragments.conversation

import com.fasterxml.jackson.core.type.TypeReference

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import com.prirero.android.utils.ObjectMapperFactory as SourceDescription

class ResponseListFlow(
    private val source: Flow<String>,
    private val typeRef: TypeReference<List<Map<String, Any?>>>
) : Flow<List<Map<String, Any>>?> {
    override suspend fun collect(collector: FlowCollector<List<Map<String, Any>>?>) {
        return source.collect {
            // The cast only relabels the value type from Any? to Any; null values are kept.
            @Suppress("UNCHECKED_CAST")
            collector.emit(SourceDescription.objectMapper().readValue(it, typeRef) as List<Map<String, Any>>)
        }
    }
}
