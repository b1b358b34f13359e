/*
 * Parses each JSON string it receives into a list of maps and forwards the result to the wrapped
 * collector, once per string.
 */
package com.prirero.android.fragments.conversation

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector
import com.prirero.android.utils.ObjectMapperFactory as ApiClient

class JsonListCollector(
    private val collector: FlowCollector<List<Map<String, Any?>>>,
    private val valueTypeRef: TypeReference<List<Map<String, Any?>>>
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // ApiClient is the import alias for ObjectMapperFactory here; a parse failure throws out
        // of emit and ends the upstream collection.
        val convertedResponse = ApiClient.mapper().readValue<List<Map<String, Any?>>>(value, valueTypeRef)
        collector.emit(convertedResponse)
    }
}
