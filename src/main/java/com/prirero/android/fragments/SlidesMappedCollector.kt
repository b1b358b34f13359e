/*
 * Parses each JSON string into a slide list with the shared object mapper and passes it
 * downstream.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector
import com.prirero.android.utils.ObjectMapperFactory as JsonMappers

class SlidesMappedCollector constructor(
    private val collector: FlowCollector<List<Map<String, Any?>>>,
    private val reference: TypeReference<List<Map<String, Any?>>>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Malformed JSON makes readValue throw, and the exception propagates out of the
        // collection.
        collector.emit(JsonMappers.objectMapper().readValue(value, reference))
    }
}
