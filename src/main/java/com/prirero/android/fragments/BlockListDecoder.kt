/*
 * Parses each JSON string from upstream into the referenced type with the shared object mapper,
 * then forwards the result downstream.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector
import datasource.BlockDataSource

class BlockListDecoder<T>(
    private val collector: FlowCollector<T>,
    private val reference: TypeReference<T>
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // A parse error is thrown out of emit and ends the collection.
        val data = BlockDataSource.objectMapper().readValue(value, reference)

        collector.emit(data)
    }
}
