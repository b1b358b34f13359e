/*
 * Jackson type reference that names NoteDocument as a deserialization target.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.notes.model.NoteDocument

class NoteDocumentTypeRefThird : TypeReference<NoteDocument>()
