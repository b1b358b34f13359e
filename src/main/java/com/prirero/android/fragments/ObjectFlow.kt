/*
 * Wraps a flow of JSON strings so that each string is parsed into a list of maps before it reaches
 * the downstream collector.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObjectFlow(private val flow: Flow<String>, private val reference: TypeReference<List<Map<String, Any?>>>) :
    Flow<List<Map<String, Any?>>> {
    override suspend fun collect(collector: FlowCollector<List<Map<String, Any?>>>) {
        flow.collect(ObjectMappingCollector(collector, reference))
    }
}
