/*
 * Treats each incoming value as JSON text, parses it with the shared object mapper into the given
 * type, and forwards the result as an untyped value.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector
import datasource.DataSource

class ListNavMappingCollector<T>(private val collector: FlowCollector<Any?>, private val typeRef: TypeReference<*>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val json = value as String
        val obj = DataSource.objectMapper().readValue(json, typeRef)
        collector.emit(obj)
    }
}
