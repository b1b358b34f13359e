/*
 * Subclassing TypeReference keeps NoteDocument's generic type available to Jackson at runtime.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.notes.model.NoteDocument

class NoteDocumentTypeRefFourth : TypeReference<NoteDocument>()
