/*
 * When collected, performs a GET and emits the body once, decoded with the shared mapper and type
 * reference.
 */
package com.prirero.android.models.ds

import com.fasterxml.jackson.core.type.TypeReference
import common.ApiClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// -- Remote --

internal fun remoteJsonFlow(
    api: ApiClient,
    endpoint: String,
    headers: Map<String, Any>?,
    cache: Boolean,
    typeRef: TypeReference<Any?>,
): Flow<Any?> = flow {
    // Fetch failures are not caught here and propagate to the collector.
    val json = api.doFetch(method = "GET", url = endpoint, headers = headers.orEmpty() as Map<String, String>, useCache = cache)
    val mapper = ApiClient.mapper
    emit(mapper.readValue(json, typeRef))
}
