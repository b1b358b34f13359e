/*
 * Presents an untyped flow as a flow of lists of string-keyed maps by collecting it through a
 * ListNavMappingCollector given the type reference.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BookmarkEventFlow(
    private val flow: Flow<Any?>,
    private val typeReference: TypeReference<*>,
) : Flow<List<Map<String, Any>>> {
    override suspend fun collect(collector: FlowCollector<List<Map<String, Any>>>) {
        // Widens the downstream collector so that ListNavMappingCollector can take it.
        @Suppress("UNCHECKED_CAST")
        flow.collect(ListNavMappingCollector<Any?>(collector as FlowCollector<Any?>, typeReference))
    }
}
