package com.prirero.android.fragments.agenda

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.agenda.CalendarInfo
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.flow.FlowCollector

/**
 * Converts the loader's data source into a [CalendarInfo] and emits it as one value.
 */
class CalendarInfoEmitter(
    private val loader: SourceLoader,
    private val typeRef: TypeReference<CalendarInfo>
) {
    /**
     * convertValue maps the loader's in-memory source rather than parsing text; a mismatch throws
     * before emit, so nothing is emitted.
     */
    suspend operator fun invoke(collector: FlowCollector<CalendarInfo>) {
        val value = ObjectMapperFactory.objectMapper().convertValue(loader.dataSource.source, typeRef)
        collector.emit(value)
    }
}
