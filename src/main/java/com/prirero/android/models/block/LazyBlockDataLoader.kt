/*
 * Loads block data for a POST endpoint and emits it as deserialized objects. The fetched response
 * is not emitted directly. When caching is on and the request succeeds, it streams the stored
 * response from the database, converting each row to JSON and then to an object through the two
 * wrapper flows. Otherwise it emits the stored response once, if there is one.
 */
package com.prirero.android.models.block

import com.fasterxml.jackson.core.type.TypeReference

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn

import core.RequestManager

suspend fun FlowCollector<Any?>.emitLazyBlockData(
        cache: Boolean,
        app: RequestManager,
        endpoint: String,
        bodyWithRequiredParams: Map<String, String>,
        typeRef: TypeReference<*>,
        additionalHeaders: Map<String, Any?>
    ) {

    // Request fresh data first; a failure falls back to the stored response
    val response = runCatching {
        @Suppress("UNCHECKED_CAST")
        app.doFetch("POST", endpoint, bodyWithRequiredParams, additionalHeaders as Map<String, String>, cache)
    }.getOrNull()

    // Keep observing the stored response while caching is on and the request succeeded
    if (cache && response != null) {
        val requestEndpoint = endpoint
        // Rows are keyed by the body map's hashCode, so equal maps match the same row whatever
        // their insertion order.
        val bodyHash = bodyWithRequiredParams.hashCode()
        val pidPrefix = if (app.hasActiveEvent) app.event.appEIDPID else ""
        app.database.dao().getResponseFlow(requestEndpoint, bodyHash, pidPrefix)
                .distinctUntilChanged()
                .let { LazyBlockResponseJsonFlow(it) }
                .let { LazyBlockObjectFlow(it, typeRef) }
                .flowOn(app.dispatcher)
                .let { emitAll(it) }
    } else {
        val pidPrefix = if (app.hasActiveEvent) app.event.appEIDPID else ""
        // Reads the row once without observing it, and emits nothing when no row is stored.
        app.database.dao().getResponse(endpoint, bodyWithRequiredParams.hashCode(), pidPrefix)
                ?.let { dbResponse ->
                    RequestManager.mapper
                            .readValue(dbResponse.responseJson, typeRef).let {
                        emit(it)
                    }
                }
    }
}
