/*
 * Wraps a JSON string flow so each collected string is decoded into an object by
 * LazyBlockObjectCollector before it reaches downstream.
 */
package com.prirero.android.models.block

import com.fasterxml.jackson.core.type.TypeReference

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LazyBlockObjectFlow(
        private val upstream: Flow<String>,
        private val typeRef: TypeReference<*>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(LazyBlockObjectCollector(collector, typeRef))
    }
}
