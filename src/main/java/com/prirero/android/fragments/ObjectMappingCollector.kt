/*
 * Parses each incoming JSON string with the shared mapper against the given type reference and
 * passes the result on; malformed JSON makes emit throw.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector
import api.ApiClient

class ObjectMappingCollector(private val collector: FlowCollector<List<Map<String, Any?>>>, private val reference: TypeReference<List<Map<String, Any?>>>) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        collector.emit(ApiClient.objectMapper().readValue(value, reference))
    }
}
