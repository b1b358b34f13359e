/*
 * Type token for NoteDocument, usable as a Jackson readValue target.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.notes.model.NoteDocument

class NoteDocumentTypeRefSecond : TypeReference<NoteDocument>()
