package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector
import com.prirero.android.utils.ObjectMapperFactory as JsonMappers

class SlidesCollector constructor(
    private val collector: FlowCollector<List<Map<String, Any?>>>,
    private val reference: TypeReference<List<Map<String, Any?>>>
) : FlowCollector<String> {
    /**
     * Jackson throws on malformed JSON, which ends collection; bad strings are not skipped.
     */
    override suspend fun emit(value: String) {
        // Parses the JSON string into the slide list described by the type reference
        collector.emit(JsonMappers.objectMapper().readValue(value, reference))
    }
}
