/*
 * Parses each incoming JSON string into a NoteDocument, using the mapper from ObjectMapperFactory
 * and the given type reference, then passes it on.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.notes.model.NoteDocument
import com.prirero.android.utils.ObjectMapperFactory as JsonModule
import kotlinx.coroutines.flow.FlowCollector

class NoteDocumentCollector(
        private val collector: FlowCollector<NoteDocument>,
        private val reference: TypeReference<NoteDocument>
): FlowCollector<String> {
    override suspend fun emit(value: String) {
        collector.emit(
                JsonModule.objectMapper().readValue<NoteDocument>(value, reference)
        )
    }
}
