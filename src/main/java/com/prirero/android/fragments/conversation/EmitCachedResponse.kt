package com.prirero.android.fragments.conversation

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import core.ApiClient

/**
 * Emits the first cached response for [url], parsed as a list of maps, or null when nothing is cached.
 */
suspend fun FlowCollector<List<Map<String, Any?>>?>.emitCachedResponse(client: ApiClient, url: String) {
    // event is lateinit; an unset event falls back to an empty id
    val eid = try {
        client.event.appEIDPID
    } catch (e: UninitializedPropertyAccessException) {
        ""
    }

    val valueTypeRef = ResponseListTypeReference()

    val responseDBFlow = client.database.dao()
        .getResponseFlow(url, 0, eid)
        .distinctUntilChanged()

    val convertedFlow = JsonListFlow(
        ResponseJsonFlow(responseDBFlow), valueTypeRef)
        .flowOn(client.dispatcher)

    // Suspends until the first row with JSON arrives; it is null only if the source completes
    // first.
    val convertedFirst = convertedFlow.firstOrNull()

    emit(convertedFirst)
}
