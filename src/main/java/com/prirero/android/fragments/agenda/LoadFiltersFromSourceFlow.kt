/*
 * Converts the loader's already-loaded data source object into filter categories with
 * convertValue, so no text parsing or network call happens, and emits the result once.
 */
package com.prirero.android.fragments.agenda

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.flow.FlowCollector

class LoadFiltersFromSourceFlow(
    private val loader: SourceLoader,
    private val typeRef: TypeReference<List<FilterCategory>>
) {

    suspend operator fun invoke(collector: FlowCollector<List<FilterCategory>>) {
        val res = ObjectMapperFactory.mapper()
            .convertValue(loader.dataSource.source, typeRef)

        collector.emit(res)
    }
}
