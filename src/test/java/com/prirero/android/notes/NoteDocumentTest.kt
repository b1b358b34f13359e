/*
 * Checks that rich_text_body parts are read into element subclasses by their type field, and that
 * a part with an unlisted type is kept as an element with a null type.
 */
package com.prirero.android.notes

import com.prirero.android.notes.model.NoteDocument
import com.prirero.android.utils.ObjectMapperFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class NoteDocumentTest {
    @Test
    fun richPartsAreReadByTheirTypeAndAPartOfAnotherTypeKeepsNone() {
        val note = ObjectMapperFactory.getMapper().readValue(
            """{"_id":"n1","rich_text_body":[{"type":"text","text":"Hello"},
              {"type":"image","url":"https://img.example/a.jpg","timestamp":7},{"type":"video"}]}""",
            NoteDocument::class.java
        )
        // Destructuring takes the first three elements in JSON order.
        val (text, image, other) = note.noteElements
        assertEquals("Hello", (text as NoteDocument.TextNoteElement).text)
        assertEquals(7L, (image as NoteDocument.ImageNoteElement).timestamp)
        assertNull(other.type)
    }
}
