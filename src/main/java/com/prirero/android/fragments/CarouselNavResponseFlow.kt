/*
 * Emits decoded JSON for a POST to url into a collector, reading the result from the client's
 * database rather than from the network body. The request is sent first, and any failure becomes
 * null. With caching on and a non-null body, the stored row keyed by url, params hash and event id
 * is observed, and each distinct change is decoded and emitted. Otherwise the stored row, if any,
 * is decoded and emitted once.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.domain.db.dto.DBCachedResponse
import common.ApiClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class CarouselNavResponseFlow(
    private val useCache: Boolean,
    private val client: ApiClient,
    private val url: String,
    private val params: Map<*, *>,
    private val typeReference: TypeReference<Any>,
    private val headers: Map<*, *>
) {

    suspend fun collectResponse(collector: FlowCollector<Any>) {

        // runCatching turns any exception from doFetch into null, which sends control to the
        // one-shot branch.
        val networkResponse: String? = kotlin.runCatching {
            client.doFetch("POST", url, params as Map<String, Any>, headers = headers as Map<String, String>, useCache = useCache)
        }.getOrNull()

        // When caching is on and the request succeeded, keep emitting the cached response as it changes;
        // otherwise emit the stored response once, if there is one.
        if (useCache && networkResponse != null) {

            // Falls back to an empty string when the event property is not yet initialised, so the
            // cache key can still be built.
            val appEIDPID = try {
                client.event.appEIDPID.orEmpty()
            } catch (e: UninitializedPropertyAccessException) {
                ""
            }
            val typeReference = object : TypeReference<Any>() {}
            // The lookup key is url, params.hashCode() and appEIDPID; distinctUntilChanged drops
            // consecutive equal rows so an unchanged row is not re-decoded.
            val responseFlow: Flow<DBCachedResponse?> = client.database.dao().getResponseFlow(
                url,
                params.hashCode(),
                appEIDPID
            )
                .distinctUntilChanged()

            // Null rows (nothing stored yet) are skipped, so no value is emitted until a row
            // exists.
            val jsonFlow: Flow<Any> = responseFlow
                .filterNotNull()
                .map { ApiClient.objectMapper().readValue<Any>(it.responseJson, typeReference) }

            // The database query and parsing run on client.dispatcher; the collector still runs in
            // the caller's context.
            val finalFlow = jsonFlow
                .flowOn(this.client.dispatcher)

            // Suspends for as long as the database flow keeps producing.
            collector.emitAll(finalFlow)
        } else {
            val appEIDPID = try {
                client.event.appEIDPID.orEmpty()
            } catch (e: UninitializedPropertyAccessException) {
                ""
            }
            // Single read with the same key as the cached branch.
            val response = client.database.dao().getResponse(
                url,
                params.hashCode(),
                appEIDPID
            )
            // With no stored row, nothing is emitted and the method returns.
            if (response != null) {
                val jsonType = typeReference
                val value: Any = ApiClient.objectMapper().readValue<Any>(response.responseJson, jsonType)
                collector.emit(value)
            }
        }
    }

}
