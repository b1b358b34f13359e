@file:JvmName("LineUtils")

package o

import androidx.compose.ui.text.TextRange

/**
 * Returns the index following the closest line break before [position] within the [text], or 0 if there is none.
 */
fun findLineStart(text: CharSequence, position: Int): Int {
    var start = position + 1
    // Checks characters from position - 1 down to index 0. For "ab\ncd" at position 4, it returns
    // 3.
    while (--start > 0) {
        if (text[start - 1] == '\n')
            return start
    }
    return 0
}

/**
 * Returns the index of the first line break after [position] within the [text], or the text length if there is none.
 */
fun findLineEnd(text: CharSequence, position: Int): Int {
    val end = text.length
    // Starts after [position], so a line break at [position] itself is skipped. For "ab\ncd" at
    // position 0, it returns 2.
    for (i in position + 1 until end) {
        if (text[i] == '\n')
            return i
    }
    return text.length
}

/**
 * Returns a span which defines both start and end points of the line around [position] within the [text].
 */
fun lineBounds(text: CharSequence, position: Int): TextRange {
    val start = findLineStart(text, position)
    val end = findLineEnd(text, position)

    return TextRange(start, end)
}
