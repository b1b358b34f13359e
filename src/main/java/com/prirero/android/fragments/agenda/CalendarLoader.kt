/*
 * Loads calendar info for one POST endpoint and emits it into a flow collector, leaning on the
 * local response cache. It first tries the network request and turns any failure into null. When
 * caching is on and the request succeeded, it streams the stored database entry, keyed by
 * endpoint, body hash and event id, decoding each change. Otherwise it emits the last stored
 * response once, if there is one.
 */
package com.prirero.android.fragments.agenda

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.agenda.CalendarInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import common.ApiClient

class CalendarLoader(
    private val cache: Boolean,
    private val client: ApiClient,
    private val endpoint: String,
    private val body: Map<String, Any>,
    private val typeRef: TypeReference<CalendarInfo>,
    private val headers: Map<String, String>
) {

    suspend fun load(collector: FlowCollector<CalendarInfo>) {
        // runCatching turns any request exception into a null response, which sends control to the
        // stored-response branch instead of failing load.
        val response = runCatching {
            client.request("POST", endpoint, body, headers, cache)
        }.getOrNull()

        when {
            // Keep emitting the cached response whenever the stored entry changes
            cache && response != null -> {
                val appEIPPID = client.currentEvent?.appEIDPID ?: ""

                // distinctUntilChanged drops identical rows that arrive in a row, so the same
                // entry is not decoded again.
                client.database.dao()
                    .getResponseFlow(endpoint, body.hashCode(), appEIPPID)
                    .distinctUntilChanged()
                    .let(::ResponseJsonFlow)
                    .let {
                        DecodedResponseFlow(
                            it,
                            CalendarInfoCacheTypeReference()
                        )
                    }
                    .flowOn(client.ioDispatcher)
                    .let {
                        // emitAll suspends for as long as the database flow keeps emitting.
                        collector.emitAll(it)
                    }
            }
            // Fall back to the last stored response, if any
            else -> {
                val cacheAppEIPPID = client.currentEvent?.appEIDPID ?: ""
                // This local shadows the cache flag for the rest of the branch.
                val cache = client.database.dao().getResponse(
                    endpoint,
                    body.hashCode(),
                    cacheAppEIPPID
                )

                if (cache != null) {
                    // A decode failure here is not caught and throws out of load, unlike the
                    // request failure above.
                    val json: CalendarInfo = ApiClient
                        .objectMapper()
                        .readValue(cache.responseJson, typeRef)
                    collector.emit(json)
                }
            }
        }
    }

}
