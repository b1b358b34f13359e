/*
 * Jackson type token that captures NoteDocument so readers can deserialize into it.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.notes.model.NoteDocument

class NoteDocumentTypeRef : TypeReference<NoteDocument>()
