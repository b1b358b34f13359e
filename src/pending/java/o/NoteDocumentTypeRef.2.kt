package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.notes.model.NoteDocument

/**
 * A named subclass keeps NoteDocument as the runtime type Jackson reads into.
 */
class NoteDocumentTypeRef : TypeReference<NoteDocument>()
