/*
 * Converts a flow of JSON strings into slide lists by collecting upstream through a
 * SlidesMappedCollector, so parsing runs anew on every collect call.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SlidesMappedFlow constructor(
    private val flow: Flow<String>,
    private val reference: TypeReference<List<Map<String, Any?>>>
) : Flow<List<Map<String, Any?>>> {
    override suspend fun collect(collector: FlowCollector<List<Map<String, Any?>>>) {
        flow.collect(SlidesMappedCollector(collector, reference))
    }
}
