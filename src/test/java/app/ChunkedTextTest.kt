package app

import org.junit.Assert.assertEquals
import org.junit.Test

class ChunkedTextTest {

    /** With no line break after the size limit, the rest of the text stays whole in one chunk. */
    @Test
    fun textWithoutBreakAfterTheLimitKeepsEveryCharacter() {
        val text = "a".repeat(50000) + "bcd"
        val chunked = ChunkedText(text)

        assertEquals(listOf(text.length), chunked.lines.map { it.length })
        assertEquals(text, chunked.lines[0])
        assertEquals(listOf(0), chunked.offsets.toList())
    }
}
