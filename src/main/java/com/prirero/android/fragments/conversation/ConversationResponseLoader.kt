/*
 * Fetches a response by POST through description, then serves the cached database copy to
 * collector. After a refresh whose fetch returned, the cached row is observed, deduplicated,
 * mapped to JSON text and parsed, so collector receives every change; otherwise the row is parsed
 * and emitted once, and nothing is emitted when it is missing.
 */
package com.prirero.android.fragments.conversation

import com.fasterxml.jackson.core.type.TypeReference

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn

import app.EventRepository as SourceDescription

class ConversationResponseLoader(
    private val refresh: Boolean,
    private val description: SourceDescription,
    private val url: String,
    private val params: Map<String, Any>,
    private val typeRef: TypeReference<List<Map<String, Any>>>,
    private val options: Map<String, Any?>
) {
    suspend fun load(collector: FlowCollector<List<Map<String, Any>>?>) {
        var response: String? = null
        // Any exception from doFetch is swallowed, leaving response null so the one-shot cache
        // read runs.
        runCatching {
            response = description.doFetch("POST", url, params, options as Map<String, String>, refresh)
        }
        // After a successful refresh, keep observing the cached response; otherwise emit the cached one once
        if (refresh && response != null) {
            val key = description.event?.appEIDPID ?: ""
            ResponseListTypeReference().let {
                // Rows are keyed by url, params.hashCode() and the event key, so equal params maps
                // share a row.
                description.database.dao().getResponseFlow(url, params.hashCode(), key)
                    .distinctUntilChanged()
                    .let(::ResponseJsonFlow)
                    .let { flow -> ResponseListFlow(flow, it) }
                    .flowOn(description.dispatcher)
                    .let {
                        collector.emitAll(it)
                    }
            }
        } else {
            val key = description.event?.appEIDPID ?: ""
            val cachedResponse =
                description.database.dao().getResponse(url, params.hashCode(), key) ?: return
            val convertedResponse: List<Map<String, Any>> =
                SourceDescription.objectMapper().readValue(cachedResponse.responseJson, typeRef)
            collector.emit(convertedResponse)
        }
    }
}
