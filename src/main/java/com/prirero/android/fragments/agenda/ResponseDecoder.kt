/*
 * Decodes each incoming JSON string with the shared object mapper and the given type reference,
 * then forwards the CalendarInfo; parse errors propagate.
 */
package com.prirero.android.fragments.agenda

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.agenda.CalendarInfo
import kotlinx.coroutines.flow.FlowCollector
import common.ApiClient

class ResponseDecoder(
    private val collector: FlowCollector<CalendarInfo>,
    private val typeRef: TypeReference<CalendarInfo>
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        collector.emit(ApiClient.objectMapper().readValue(value, typeRef))
    }

}
