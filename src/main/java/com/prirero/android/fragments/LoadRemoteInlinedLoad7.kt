/*
 * Fetches the endpoint with GET and emits its body parsed as a Block list; any fetch or parse
 * failure propagates to the collector.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import core.ApiClient
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun FlowCollector<List<Block>>.loadRemote7(client: ApiClient, endpoint: String, headerParams: Map<String, String>, shouldCache: Boolean, typeRef: TypeReference<List<Block>>) {
    emit(ApiClient.objectMapper().readValue(client.doFetch("GET", endpoint, headers = headerParams, useCache = shouldCache), typeRef))
}
