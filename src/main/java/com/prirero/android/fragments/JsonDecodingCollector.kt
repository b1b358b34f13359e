/*
 * Parses each emitted string, which may be null, with the stored type reference and forwards the
 * typed result to the wrapped collector.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector
import mapping.ObjectMapperProvider

internal class JsonDecodingCollector<T>(
    private val collector: FlowCollector<T>,
    private val reference: TypeReference<T>,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        val obj = ObjectMapperProvider.objectMapper().readValue<T>(value, reference)
        collector.emit(obj)
    }
}
