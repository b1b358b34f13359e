/*
 * A cold flow: when collected, it collects the upstream JSON strings and parses each one into a
 * list of string-keyed maps before passing it on.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ListNavParsedFlow(
        private val flow: Flow<String>,
        private val typeRef: TypeReference<List<Map<String, Any>>>
) : Flow<List<Map<String, Any>>> {
    override suspend fun collect(collector: FlowCollector<List<Map<String, Any>>>) {
        flow.collect(ListNavParseCollector(collector, typeRef))
    }
}
