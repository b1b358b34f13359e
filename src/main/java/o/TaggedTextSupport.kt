package o

import androidx.compose.ui.graphics.Color

/** The colour links are drawn in by default. */
val Color.Companion.Highlight: Color
    get() = Color(0xFF1E88E5)

/** Whether the range [start, end] meets [rangeStart, rangeEnd). */
fun rangesIntersect(start: Int, end: Int, rangeStart: Int, rangeEnd: Int): Boolean =
    maxOf(start, rangeStart) < minOf(end, rangeEnd) ||
        ((start == end || rangeStart == rangeEnd) && start in rangeStart..rangeEnd)
