/*
 * Deserializes each JSON string it receives into a NoteDocument with the given type reference and
 * emits the result to the wrapped collector.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.notes.model.NoteDocument
import com.prirero.android.utils.ObjectMapperFactory as JsonModule
import kotlinx.coroutines.flow.FlowCollector

class NoteDocumentEmitter(
        private val collector: FlowCollector<NoteDocument>,
        private val reference: TypeReference<NoteDocument>
): FlowCollector<String> {
    override suspend fun emit(value: String) {
        collector.emit(
                JsonModule.objectMapper().readValue<NoteDocument>(value, reference)
        )
    }
}
