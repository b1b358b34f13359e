/*
 * Queries the DAO for the cached response matching the id and the event's project id, extracts its
 * JSON through ResponseJsonFlow, decodes it with NoteDocumentFlow, and passes the first decoded
 * document to the collector.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.notes.model.NoteDocument
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn

class DocumentLoadLambda(
    private val description: SourceDescription,
    private val id: String
) {

    // Emits the first cached document for [id], or null when there is none.
    suspend fun load(collector: FlowCollector<NoteDocument?>) {
        val projectId = description.event?.appEIDPID.orEmpty()

        NoteDocumentFlow(
            ResponseJsonFlow(
                description.database
                    .dao()
                    .getResponseFlow(id, 0, projectId)
                    .distinctUntilChanged()
            ),
            object : TypeReference<NoteDocument>() {}
        )
            .flowOn(description.dispatcher)
            .firstOrNull()
            .also { document -> collector.emit(document) }
    }
}
