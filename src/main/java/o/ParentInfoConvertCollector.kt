/*
 * Receives untyped values from an upstream flow, converts each to NoteParentInfo with the shared
 * Jackson mapper and type reference, and forwards it downstream.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.notes.model.NoteParentInfo
import com.prirero.android.utils.ObjectMapperFactory as SourceDescription
import kotlinx.coroutines.flow.FlowCollector

class ParentInfoConvertCollector(
    private val collector: FlowCollector<NoteParentInfo>,
    private val reference: TypeReference<NoteParentInfo>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // SourceDescription here is the import alias for ObjectMapperFactory, and a convertValue
        // failure throws out of emit.
        collector.emit(SourceDescription.mapper().convertValue(value, reference))
    }
}
