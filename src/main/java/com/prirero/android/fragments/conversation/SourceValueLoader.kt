/*
 * Converts loader.dataSource.source to the type described by typeRef with the ObjectMapperFactory
 * mapper and emits the result once.
 */
package com.prirero.android.fragments.conversation

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.utils.ObjectMapperFactory

import kotlinx.coroutines.flow.FlowCollector

class SourceValueLoader(
    private val loader: SourceLoader,
    private val typeRef: TypeReference<Any?>,
) {
    suspend fun load(collector: FlowCollector<Any?>) {
        // A conversion failure throws before emit, so collector receives nothing.
        val convertedResponse = ObjectMapperFactory
            .mapper()
            .convertValue(loader.dataSource.source, typeRef)

        collector.emit(convertedResponse)
    }
}
