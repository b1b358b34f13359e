/*
 * Sends a GET through the client and decodes the returned text with the shared object mapper into
 * the given type, emitting exactly one value.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import common.ApiClient
import kotlinx.coroutines.flow.FlowCollector

class ParsedGetCollector(
    private val client: ApiClient,
    private val url: String,
    private val headers: Map<*, *>,
    private val useCache: Boolean,
    private val typeReference: TypeReference<Any>
) {

    suspend fun collectJson(collector: FlowCollector<Any>) {
          // Fetch and parse errors are not caught here and propagate to the collecting coroutine.
          val responseJson = client.doFetch("GET", url, headers = headers as Map<String, String>, useCache = useCache)
          val value = ApiClient.objectMapper().readValue(responseJson, typeReference)
          collector.emit(value)
      }
}
