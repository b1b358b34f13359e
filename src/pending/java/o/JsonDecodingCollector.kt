/*
 * Parses each incoming JSON string into a NoteDocument with readValue and the given type
 * reference, then emits it downstream.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.notes.model.NoteDocument
import kotlinx.coroutines.flow.FlowCollector

class JsonDecodingCollector(
    private val collector: FlowCollector<NoteDocument>,
    private val reference: TypeReference<NoteDocument>
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // Malformed JSON makes readValue throw, and the exception propagates out of emit.
        collector.emit(SourceDescription.mapper().readValue(value, reference))
    }
}
