package com.prirero.android.fragments.conversation

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector
import core.ApiClient

/**
 * Requests [url] with GET and emits the response converted to the type given by [valueTypeRef].
 */
suspend fun <T> FlowCollector<T>.emitConvertedResponse(
    client: ApiClient,
    url: String,
    params: Map<String, Any>?,
    updateDBCacheOnly: Boolean,
    valueTypeRef: TypeReference<T>
) {
    // Assumes request returns a String; anything else throws ClassCastException, which nothing
    // here catches.
    val response = client.doFetch("GET", url, params = params, headers = emptyMap(), useCache = updateDBCacheOnly) as String

    val convertedResponse = ApiClient.objectMapper().readValue<T>(response, valueTypeRef)

    emit(convertedResponse)
}
