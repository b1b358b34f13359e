/*
 * Treats each incoming value as JSON text, reads it as T through the type reference, and emits it
 * to a collector of T.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector
import datasource.DataSource

class ListNavParseCollector<T>(
    private val collector: FlowCollector<T>,
    private val typeRef: TypeReference<T>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val json = value as String
        val obj = DataSource.objectMapper().readValue(json, typeRef)
        collector.emit(obj)
    }
}
