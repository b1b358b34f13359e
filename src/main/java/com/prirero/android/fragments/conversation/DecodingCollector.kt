/*
 * Turns a flow of JSON strings into typed values by parsing each one with Jackson before passing
 * it on.
 */
package com.prirero.android.fragments.conversation

import com.fasterxml.jackson.core.type.TypeReference

import kotlinx.coroutines.flow.FlowCollector

import com.prirero.android.utils.ObjectMapperFactory as JsonSupport

class DecodingCollector<T: Any>(
    private val collector: FlowCollector<T>,
    private val reference: TypeReference<T>) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // A parse failure throws here, which ends the collection.
        collector.emit(JsonSupport.mapper().readValue(value, reference))
    }
}
