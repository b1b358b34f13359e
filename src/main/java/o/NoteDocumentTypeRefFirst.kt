/*
 * Captures the NoteDocument type so Jackson can deserialize to it.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.notes.model.NoteDocument

class NoteDocumentTypeRefFirst : TypeReference<NoteDocument>()
