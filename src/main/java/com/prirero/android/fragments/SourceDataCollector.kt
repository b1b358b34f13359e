/*
 * Takes the loader's current data source value and converts it in memory, without JSON text, into
 * the requested type, emitting one value.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.flow.FlowCollector

class SourceDataCollector(
    private val loader: SourceLoader,
    private val typeReference: TypeReference<Any>
) {


    suspend fun collectSource(collector: FlowCollector<Any>) {
        val source = loader.dataSource.source

        // convertValue throws if the source's shape cannot be mapped onto the target type.
        val value =
            ObjectMapperFactory.objectMapper().convertValue<Any>(source, typeReference)
        collector.emit(value)
    }
}
