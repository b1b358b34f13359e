/*
 * Jackson type token that names NoteParentInfo as a conversion target.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.notes.model.NoteParentInfo

class ParentInfoTypeRef : TypeReference<NoteParentInfo>()
