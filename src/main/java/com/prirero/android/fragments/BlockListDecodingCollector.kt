/*
 * Decodes each JSON string it receives into T, using the shared object mapper and the given type
 * reference, then passes the result downstream.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.utils.ObjectMapperFactory as JsonUtils
import kotlinx.coroutines.flow.FlowCollector

internal class BlockListDecodingCollector<T>(
    private val collector: FlowCollector<T>,
    private val typeReference: TypeReference<T>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // A parse failure thrown by readValue leaves emit before anything reaches the downstream
        // collector.
        val decoded: T = JsonUtils.objectMapper().readValue(value, typeReference)
        collector.emit(decoded)
    }
}
