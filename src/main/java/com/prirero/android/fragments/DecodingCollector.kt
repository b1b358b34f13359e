/*
 * Decodes each emitted string as JSON with the repository's object mapper and forwards the
 * resulting list of maps downstream.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector
import repository.EventRepository

internal class DecodingCollector<T>(
    private val collector: FlowCollector<List<Map<String, Any?>>>,
    private val reference: TypeReference<List<Map<String, Any?>>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Parse errors from readValue propagate out of emit.
        EventRepository.objectMapper().readValue(value as String, reference).let {
            collector.emit(it)
        }
    }
}
