/*
 * Performs one GET request through the data source and deserializes the response body with the
 * given type reference, emitting the parsed object once.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector
import datasource.DataSource

class ListNavLoadCollector(
    private val src: DataSource,
    private val url: String?,
    private val headers: Map<String, Any?>,
    private val loginRequired: Boolean,
    private val typeRef: TypeReference<*>
) {

    suspend fun collectInto(collector: FlowCollector<Any?>) {
        // The login flag is passed as the cache switch, and the headers are passed on as a map of
        // strings.
        val res = src.doFetch("GET", url!!, headers = headers as Map<String, String>, useCache = loginRequired) as String
        val obj = DataSource.objectMapper().readValue(res, typeRef)
        collector.emit(obj)
    }
}
