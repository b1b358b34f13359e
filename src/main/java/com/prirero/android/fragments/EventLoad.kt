package com.prirero.android.fragments

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import repository.EventRepository

internal class EventLoad(
    private val description: EventRepository,
    private val eventId: String,
) {
    // Error handler: emits the first cached response for eventId, decoded as a list of maps.
    suspend operator fun invoke(collector: FlowCollector<Any?>, e: Throwable) {
        // An uninitialized event means no event id is known yet.
        val eid = try {
            // Reading an uninitialized property throws, so the catch supplies a fallback id.
            description.event.appEIDPID
        } catch (uninitialized: UninitializedPropertyAccessException) {
            ""
        }
        val reference = ListOfMapsTypeReference()
        // Consecutive equal responses are dropped before decoding.
        val flow = description.database.dao().getResponseFlow(eventId, 0, eid)
            .distinctUntilChanged()

        // The first decoded list is taken, or null if the flow completes without a non-null
        // responseJson.
        val eventFlow = DecodedEventFlow(flow = ResponseJsonFlow(flow), reference = reference)
            .flowOn(description.dispatcher)
            .firstOrNull()

        // The decoded list, or null, is emitted in place of the error.
        collector.emit(eventFlow)
    }
}
