/*
 * Turns a flow of JSON strings into slide lists: each collect wraps the downstream collector in a
 * SlidesCollector that parses every emitted string.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SlidesFlow constructor(
    private val flow: Flow<String>,
    private val reference: TypeReference<List<Map<String, Any?>>>
) : Flow<List<Map<String, Any?>>> {
    override suspend fun collect(collector: FlowCollector<List<Map<String, Any?>>>) {
        flow.collect(SlidesCollector(collector, reference))
    }
}
