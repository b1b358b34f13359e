/*
 * Converts the loader's data source object into the type given by the reference and emits the
 * result once; a value that cannot be converted makes the call throw.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.flow.FlowCollector

class SourceConversion(
    private val loader: SourceLoader,
    private val reference: TypeReference<*>
) {

    suspend fun FlowCollector<Any?>.convert() {
        ObjectMapperFactory.objectMapper().convertValue(loader.dataSource.source, reference)
            .let {
                emit(it)
            }
    }
}
