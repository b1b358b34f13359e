/*
 * Wraps an untyped source flow so that each collect call collects the source through
 * ParentInfoConvertCollector, delivering every element as NoteParentInfo.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.notes.model.NoteParentInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ParentInfoFlow(
    private val flow: Flow<Any?>,
    private val reference: TypeReference<NoteParentInfo>
) : Flow<NoteParentInfo> {

    override suspend fun collect(collector: FlowCollector<NoteParentInfo>) {
        flow.collect(ParentInfoConvertCollector(collector, reference))
    }
}
