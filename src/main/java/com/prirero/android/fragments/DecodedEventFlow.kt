/*
 * Adapts a flow of JSON strings into a flow of decoded lists of string-keyed maps.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DecodedEventFlow(
    private val flow: Flow<String>,
    private val reference: TypeReference<List<Map<String, Any?>>>,
) : Flow<List<Map<String, Any?>>> {
    override suspend fun collect(collector: FlowCollector<List<Map<String, Any?>>>) {
        // Nothing is read or decoded until a collector subscribes here.
        flow.collect(DecodingCollector(collector, reference))
    }
}
