package com.prirero.android.fragments.agenda

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.agenda.CalendarInfo
import kotlinx.coroutines.flow.FlowCollector
import common.SourceDescription

/**
 * Fetches [endpoint] with GET and emits the response converted into a [CalendarInfo].
 */
class CalendarInfoRemoteFlow(
    private val sourceDescription: SourceDescription,
    private val endpoint: String,
    private val additionalHeaders: Map<String, String>,
    private val cache: Boolean,
    private val typeRef: TypeReference<CalendarInfo>
) {
    /**
     * Request failures are not caught here; they reach the caller and nothing is emitted.
     */
    suspend operator fun invoke(collector: FlowCollector<CalendarInfo>) {
        // The third parameter keeps its default value.
        val raw = sourceDescription.request(
            "GET",
            endpoint,
            additionalHeaders = additionalHeaders,
            cache = cache
        )
        // A response that does not fit CalendarInfo throws during conversion, so the collector
        // never receives a partial value.
        val item = SourceDescription.objectMapper().convertValue(raw, typeRef)
        collector.emit(item)
    }
}
