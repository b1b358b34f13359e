package com.prirero.android.models.ds

import com.fasterxml.jackson.core.type.TypeReference
import core.DataLoader
import kotlinx.coroutines.flow.FlowCollector

// Parses each JSON string into the requested type and passes it downstream.
class SourceLoaderReloadCollector<T>(
    private val collector: FlowCollector<T>,
    private val typeRef: TypeReference<T>
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        // Each string is parsed by DataLoader's shared mapper before being passed to the wrapped
        // collector.
        val converted: T = DataLoader.objectMapper().readValue(value, typeRef)
        collector.emit(converted)
    }
}
