/*
 * Parses each incoming JSON string with the stored type reference and passes the typed result
 * downstream.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector
import com.prirero.android.utils.ObjectMapperFactory as ObjectMapperProvider

internal class BlockDecodingCollector<T>(
    private val collector: FlowCollector<T>,
    private val reference: TypeReference<T>
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // A parse error throws here and ends the collection before anything reaches collector.
        val obj = ObjectMapperProvider.objectMapper().readValue<T>(value, reference)
        collector.emit(obj)
    }
}
