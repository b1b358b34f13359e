/*
 * Decodes each JSON string it receives into T with the shared Jackson mapper and forwards the
 * result downstream; parse errors propagate out of emit.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector
import common.AppJson

class JsonDecodingCollector<T>(private val collector: FlowCollector<T>, private val reference: TypeReference<T>) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        collector.emit(AppJson.mapper().readValue(value, reference))
    }
}
