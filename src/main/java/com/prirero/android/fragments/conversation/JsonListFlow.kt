/*
 * Turns a flow of JSON strings into a flow of parsed lists of maps by routing every string through
 * a JsonListCollector.
 */
package com.prirero.android.fragments.conversation

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JsonListFlow(
    private val flow: Flow<String>,
    private val valueTypeRef: TypeReference<List<Map<String, Any?>>>
) : Flow<List<Map<String, Any?>>> {

    override suspend fun collect(collector: FlowCollector<List<Map<String, Any?>>>) {
        // Each collect call collects the source flow again with a fresh JsonListCollector.
        flow.collect(JsonListCollector(collector, valueTypeRef))
    }
}
