/*
 * Exposes a string flow as a flow of NoteDocument values; collecting it collects the source
 * through NoteDocumentCollector, which parses each string.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.notes.model.NoteDocument
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NoteDocumentMappingFlow(
        private val source: Flow<String>,
        private val reference: TypeReference<NoteDocument>
): Flow<NoteDocument> {
    override suspend fun collect(collector: FlowCollector<NoteDocument>) {
        source.collect(NoteDocumentCollector(collector, reference))
    }
}
