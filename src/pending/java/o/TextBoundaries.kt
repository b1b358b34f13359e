/*
 * Finds the text boundary before or after a position. It asks BoundaryProvider when that provider
 * is available and reports version 1, and it falls back to a character BreakIterator if the
 * provider is absent or returns -1.
 */
package o

import java.text.BreakIterator
import kotlin.math.max

fun String.precedingBoundary(currentPosition: Int): Int {
    // The provider gets currentPosition - 1 clamped at 0, while the fallback gets currentPosition
    // itself.
    return boundaryProvider()?.preceding(this, max(0, currentPosition - 1))?.takeIf { it.toInt() != -1 }?.toInt() ?: BreakIterator.getCharacterInstance().apply { setText(this@precedingBoundary) }.preceding(currentPosition)
}

fun String.followingBoundary(currentPosition: Int): Int {
    return boundaryProvider()?.following(this, currentPosition)?.takeIf { it.toInt() != -1 }?.toInt() ?: BreakIterator.getCharacterInstance().apply { setText(this@followingBoundary) }.following(currentPosition)
}

private fun boundaryProvider(): BoundaryProvider? {
    return if (BoundaryProvider.isAvailable()) {
        BoundaryProvider.instance().takeIf {
            it.version() == 1
        }
    } else {
        null
    }
}
