/*
 * Maps a flow of JSON strings to parsed CalendarInfo values.
 */
package com.prirero.android.fragments.agenda

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.agenda.CalendarInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CalendarInfoStringFlow(
    private val source: Flow<String>,
    private val typeRef: TypeReference<CalendarInfo>
) : Flow<CalendarInfo> {
    override suspend fun collect(collector: FlowCollector<CalendarInfo>) {
        // Parsing happens lazily, once per string, each time this flow is collected.
        source.collect(CalendarInfoStringCollector<Any?>(collector, typeRef))
    }
}
