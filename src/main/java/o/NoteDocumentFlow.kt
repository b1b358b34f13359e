/*
 * Maps a flow of JSON strings to a flow of NoteDocument objects by routing the source through
 * NoteDocumentEmitter, one parse per element.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.notes.model.NoteDocument
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NoteDocumentFlow(
        private val source: Flow<String>,
        private val reference: TypeReference<NoteDocument>
): Flow<NoteDocument> {
    override suspend fun collect(collector: FlowCollector<NoteDocument>) {
        source.collect(NoteDocumentEmitter(collector, reference))
    }
}
