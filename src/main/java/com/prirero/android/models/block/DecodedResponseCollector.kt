/*
 * Turns a stream of untyped values into typed ones. Each value it receives is treated as a JSON
 * string, decoded into the type held by typeRef with the shared ApiService object mapper, and
 * passed on to the wrapped collector.
 */
package com.prirero.android.models.block

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector
import core.ApiService

class DecodedResponseCollector<T>(
    private val collector: FlowCollector<T>,
    private val typeRef: TypeReference<T>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Deserialize the JSON string into the referenced type
        val json = value as String?
        val data: T = ApiService.objectMapper().readValue(json, typeRef)
        collector.emit(data)
    }
}
