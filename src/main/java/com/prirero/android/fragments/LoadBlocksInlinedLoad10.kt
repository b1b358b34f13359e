/*
 * Emits cached Block lists for a POST endpoint after a network fetch whose failure is swallowed.
 * With caching on and a successful fetch, it streams each distinct database change as a parsed
 * list. Otherwise it emits the stored row once, or nothing if there is none.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import core.ApiClient
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlin.coroutines.cancellation.CancellationException

suspend inline fun FlowCollector<List<Block>>.loadBlocks10(shouldCache: Boolean, client: ApiClient, endpoint: String, jsonBody: Map<String, String>, typeReference: TypeReference<List<Block>>, headerParams: Map<String, String>) {
    val response = try {
        client.doFetch("POST", endpoint, jsonBody, headerParams, shouldCache)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that coroutine cancellation still propagates; every other
        // failure becomes a null response.
        throw e
    } catch (e: Throwable) {
        null
    }

    // A failed fetch falls through to the one-shot branch, so previously stored data can still be
    // emitted.
    if (shouldCache && response != null) {
        // event is lateinit; an unset event falls back to ""
        val appEID = try {
            client.event.appEIDPID
        } catch (e: UninitializedPropertyAccessException) {
            ""
        }
        // Rows are looked up by endpoint, the body's hashCode and appEID, so equal body maps map
        // to the same row.
        val dataFlow = client.database.dao().getResponseFlow(endpoint, jsonBody.hashCode(), appEID)

        emitAll(
            dataFlow
                .distinctUntilChanged()
                .mapNotNull { it?.responseJson }
                .map { ApiClient.objectMapper().readValue(it, typeReference) }
                .flowOn(client.dispatcher)
        )
    } else {
        // event is lateinit; an unset event falls back to ""
        val appEID = try {
            client.event.appEIDPID
        } catch (e: UninitializedPropertyAccessException) {
            ""
        }
        client.database.dao().getResponse(endpoint, jsonBody.hashCode(), appEID)?.also { responseEntity ->
            emit(ApiClient.objectMapper().readValue(responseEntity.responseJson, typeReference))
        }
    }
}
