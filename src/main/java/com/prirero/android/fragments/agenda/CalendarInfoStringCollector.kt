/*
 * Sits between a String flow and a CalendarInfo collector, as used by CalendarInfoStringFlow.
 */
package com.prirero.android.fragments.agenda

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.agenda.CalendarInfo
import kotlinx.coroutines.flow.FlowCollector
import common.SourceDescription

/**
 * Parses each JSON string into a [CalendarInfo] and forwards it.
 */
class CalendarInfoStringCollector<T>(
    private val collector: FlowCollector<CalendarInfo>,
    private val typeRef: TypeReference<CalendarInfo>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Malformed JSON throws here; nothing is emitted and the exception propagates through the
        // source's collect.
        val item = SourceDescription.objectMapper().readValue(value, typeRef)
        collector.emit(item)
    }
}
