/*
 * Turns a flow of raw JSON strings into a flow of CalendarInfo. Each string is decoded during
 * collection by a ResponseDecoder that wraps the downstream collector.
 */
package com.prirero.android.fragments.agenda

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.agenda.CalendarInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DecodedResponseFlow(
    private val upstream: Flow<String>,
    private val typeRef: TypeReference<CalendarInfo>
) : Flow<CalendarInfo> {

    override suspend fun collect(collector: FlowCollector<CalendarInfo>) {
        upstream.collect(ResponseDecoder(collector, typeRef))
    }

}
