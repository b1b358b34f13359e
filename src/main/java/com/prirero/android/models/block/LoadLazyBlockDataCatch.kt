/*
 * Builds a fallback response from the database cache. The chain reads cached rows for the
 * endpoint, drops rows that have no JSON, decodes the first row into a map and emits it. The
 * emitted value is null when nothing usable is cached.
 */
package com.prirero.android.models.block

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.take
import core.ApiService

class LoadLazyBlockDataCatch(
    private val description: ApiService,
    private val endpoint: String
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>, e: Throwable) {
        // Emit the cached response stored for this endpoint instead
        val eid = if (description.hasActiveEvent) { description.event.appEIDPID } else ""
        val returnType = object : TypeReference<Map<String, Any?>>() { }
        val cachedResponses = description.database.dao()
            .getResponseFlow(endpoint, 0, eid)
            .distinctUntilChanged()
            .take(1)
        val responseJsons = object : Flow<String> {
            override suspend fun collect(collector: FlowCollector<String>) {
                cachedResponses.collect(ResponseJsonCollector(collector))
            }
        }
        val decodedResponses = object : Flow<Map<String, Any?>> {
            override suspend fun collect(collector: FlowCollector<Map<String, Any?>>) {
                responseJsons.collect(DecodedResponseCollector(collector, returnType))
            }
        }
        // The database read and the decoding run on description.dispatcher. firstOrNull gives null
        // when no decoded map was produced.
        val response = decodedResponses
            .flowOn(description.dispatcher)
            .firstOrNull()
        collector.emit(response)
    }
}
