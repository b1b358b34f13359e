/*
 * Handles a loader failure by emitting a stored response. It queries the stored response flow for
 * the endpoint, keyed by the active event's appEIDPID or an empty id. It then parses that flow
 * through SourceLoaderReloadMapper and SourceLoaderReloadCollector on the loader's dispatcher and
 * emits the first value to the collector.
 */
package com.prirero.android.models.ds

import core.DataLoader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn

// Error handler that emits the stored response for the endpoint instead.
class SourceLoaderReloadLoader(
    private val description: DataLoader,
    private val endpoint: String
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, e: Throwable) {
        val eventId = if (description.hasActiveEvent) {
            description.event.appEIDPID
        } else {
            ""
        }
        val typeRef = SourceLoaderReloadTypeRef()
        val lastResponseFlow = description.database.dao().getResponseFlow(
            endpoint, 0, eventId
        ).distinctUntilChanged()
        val mappedFlow = SourceLoaderReloadMapper(lastResponseFlow)
        val flow: Flow<Any?> = object : Flow<Any?> {
            override suspend fun collect(downstream: FlowCollector<Any?>) {
                mappedFlow.collect(SourceLoaderReloadCollector(downstream, typeRef))
            }
        }.flowOn(description.dispatcher)
        // firstOrNull stops collecting after one parsed value, and it yields null if the flow
        // completes empty.
        val value = flow.firstOrNull()
        collector.emit(value)
    }
}
