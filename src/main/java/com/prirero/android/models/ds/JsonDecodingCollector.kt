/*
 * Decodes each incoming JSON string with the shared mapper and type reference, then forwards the
 * result.
 */
package com.prirero.android.models.ds

import com.fasterxml.jackson.core.type.TypeReference
import common.ApiClient
import kotlinx.coroutines.flow.FlowCollector

internal class JsonDecodingCollector<out T>(
    private val collector: FlowCollector<T?>,
    private val typeRef: TypeReference<Any?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Values that are not strings fail the cast before decoding.
        val pojo = ApiClient.mapper.readValue<Any?>(value as String, typeRef)
        @Suppress("UNCHECKED_CAST")
        collector.emit(pojo as T?)
    }
}
