/*
 * Serves as a fallback after a failed agenda load. It reads cached responses for the endpoint from
 * the local database, decodes them, and emits the first list that decodes, or null.
 */
package com.prirero.android.models.agenda

import core.ApiClient
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class LoadFlowErrorHandler(
    private val apiClient: ApiClient,
    private val endpoint: String
) {

    // On failure, emits the first cached response stored for the endpoint, or null if there is none.
    suspend operator fun invoke(prevEmitter: FlowCollector<List<BaseAgendaRowInfo>?>, e: Throwable) {
        val typeRef = AgendaRowListTypeReference()
        // The lookup is scoped to the active event's appEIDPID, or to an empty string when no
        // event is active.
        val localCacheResponses = apiClient.database.dao().getResponseFlow(
            endpoint, 0, if (apiClient.hasActiveEvent) apiClient.event.appEIDPID.orEmpty() else ""
        ).distinctUntilChanged()
        // Chains DB row to JSON string to decoded list. Rows without JSON emit nothing, so
        // firstOrNull waits for a row that has JSON.
        val typedCache = flow<List<BaseAgendaRowInfo>> {
            localCacheResponses.collect(
                CachedResponseCollector(
                    CachedJsonDecodingCollector(this, typeRef)
                )
            )
        }
            .flowOn(apiClient.dispatcher)
        // Collection stops after the first decoded list. If the cache flow completes without one,
        // null is emitted.
        prevEmitter.emit(typedCache.firstOrNull())
    }
}
