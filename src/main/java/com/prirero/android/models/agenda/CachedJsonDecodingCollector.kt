/*
 * Parses each incoming JSON string into T with the shared object mapper and forwards the result to
 * the wrapped collector.
 */
package com.prirero.android.models.agenda

import com.fasterxml.jackson.core.type.TypeReference
import core.ApiClient
import kotlinx.coroutines.flow.FlowCollector

internal class CachedJsonDecodingCollector<T>(
    val collector: FlowCollector<T>,
    private val typeRef: TypeReference<T>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        collector.emit(ApiClient.objectMapper().readValue(value, typeRef))
    }
}
