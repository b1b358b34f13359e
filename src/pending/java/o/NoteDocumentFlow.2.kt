package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.notes.model.NoteDocument
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Decodes each JSON string into a NoteDocument. A parse failure throws and ends collection.
 */
class NoteDocumentFlow(
    private val flow: Flow<String>,
    private val reference: TypeReference<NoteDocument>
) : Flow<NoteDocument> {

    override suspend fun collect(collector: FlowCollector<NoteDocument>) {
        flow.collect(JsonDecodingCollector(collector, reference))
    }
}
