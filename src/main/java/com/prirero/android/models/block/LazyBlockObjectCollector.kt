/*
 * Parses each upstream value as a JSON string with the shared mapper into the type given by
 * typeRef, then passes the result to the wrapped collector.
 */
package com.prirero.android.models.block

import com.fasterxml.jackson.core.type.TypeReference

import kotlinx.coroutines.flow.FlowCollector

import core.RequestManager

class LazyBlockObjectCollector<T>(
        private val collector: FlowCollector<Any?>,
        private val typeRef: TypeReference<*>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val jsonString = value as String
        val deserializeObject: Any? = RequestManager.mapper
                .readValue(jsonString, typeRef)
        collector.emit(deserializeObject)
    }
}
