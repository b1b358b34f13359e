package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.notes.model.NoteDocument

/** The type token of the kept note document that CachedResponseLoader decodes its cached rows into. */
class CachedResponseTypeRef : TypeReference<NoteDocument>()
