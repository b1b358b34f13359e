/*
 * Wraps an upstream flow of raw values so that each collection decodes every emitted value into a
 * filter category list before handing it to the downstream collector.
 */
package com.prirero.android.fragments.agenda

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadFiltersDecodedFlow(
    private val upstream: Flow<Any>,
    private val typeRef: TypeReference<List<FilterCategory>>
) : Flow<List<FilterCategory>> {

    override suspend fun collect(collector: FlowCollector<List<FilterCategory>>) {
        upstream.collect(
            LoadFiltersDecodingCollector(
                downstream = collector,
                typeRef = typeRef
            )
        )
    }
}
