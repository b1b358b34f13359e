/*
 * Performs a GET fetch for the endpoint with the extra headers and the cache flag. It decodes the
 * returned body into the type held by typeRef and emits the result to the caller's collector.
 */
package com.prirero.android.models.block

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector
import core.ApiService

class RequestAndDecode<T>(
    private val description: ApiService,
    private val endpoint: String,
    private val additionalHeaders: Map<String, String?>,
    private val cache: Boolean,
    private val typeRef: TypeReference<T>
) {
    suspend operator fun invoke(collector: FlowCollector<T>) {
        val json = description.doFetch(
            method = "GET",
            url = endpoint,
            headers = additionalHeaders as Map<String, String>,
            useCache = cache
        ) as String?

        val data = ApiService.objectMapper()
            .let { if (json == null) it.convertValue(json, typeRef) else it.readValue(json, typeRef) } as T
        // A null body goes through convertValue rather than readValue, because readValue needs
        // non-null content.
        collector.emit(data)
    }
}
