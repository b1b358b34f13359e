/*
 * Adapts a flow of JSON strings into a flow of decoded lists of string-keyed maps.
 */
package com.prirero.android.fragments.conversation

import com.fasterxml.jackson.core.type.TypeReference

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DecodingFlow(
    private val flow: Flow<String>,
    private val reference: TypeReference<List<Map<String, Any?>>>) : Flow<List<Map<String, Any?>>> {

    override suspend fun collect(collector: FlowCollector<List<Map<String, Any?>>>) {
        // Parsing happens only while collecting, once for each upstream element.
        flow.collect(DecodingCollector(collector, reference))
    }
}
