/*
 * Adapts a string collector to a typed one. Each emitted JSON string is parsed into T and passed
 * to the wrapped collector.
 */
package com.prirero.android.models.agenda

import com.fasterxml.jackson.core.type.TypeReference
import core.ApiClient
import kotlinx.coroutines.flow.FlowCollector

internal class JsonDecodingCollector<T>(
    val collector: FlowCollector<T>,
    private val typeRef: TypeReference<T>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        collector.emit(ApiClient.objectMapper().readValue(value, typeRef))
    }
}
