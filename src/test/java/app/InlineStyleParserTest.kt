package app

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InlineStyleParserTest {

    private fun parse(style: String) = InlineStyleParser.Default().parse(style).map { it.name to it.value }

    /** A declaration with an empty value is passed over; the ones after it are still read. */
    @Test
    fun emptyValueDoesNotHideLaterDeclarations() {
        assertEquals(listOf("font-size" to "12px", "margin" to "0"), parse("color:; font-size: 12px; margin: 0"))
    }
}
