/*
 * Loads agenda rows for an endpoint and emits them. Any fetch or parse failure is reported through
 * ErrorReporter instead of being thrown.
 */
package com.prirero.android.models.agenda

import core.ApiClient
import core.ErrorReporter
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.cancellation.CancellationException

internal class LoadRequestBlock(
    private val apiClient: ApiClient,
    private val endpoint: String,
    private val headers: Map<String, String>,
    private val cache: Boolean
) {

    suspend operator fun invoke(fl: FlowCollector<List<BaseAgendaRowInfo>>) {
        // Request and conversion exceptions are logged and not rethrown, so the caller sees no failure.
        val rows = try {
            val json = apiClient.doFetch("GET", endpoint, headers = headers, useCache = cache)
            ApiClient.objectMapper().readValue(json, AgendaRowListTypeReference())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorReporter.logError(e)
            // After a failure the collector receives no emission at all, not even an empty list.
            return
        }
        fl.emit(rows)
    }
}
