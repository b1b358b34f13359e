/*
 * Adds each vertical pre-scroll delta to a shared offset, clamped to -maxOffset..0, and consumes
 * none of the scroll; maxOffset must not be negative or coerceIn throws.
 */
package com.prirero.android.homefeed

import kotlin.ranges.coerceIn
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection as ScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

class ScrollOffsetConnection internal constructor(
    private val offset: MutableState<Float>,
    private val maxOffset: Float,
) : ScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Only y counts, e.g. offset -30, maxOffset 100, delta -90 gives -120, which clamps to
        // -100.
        val delta = available.y
        // Keep the toolbar offset between fully collapsed and fully shown
        offset.value = (offset.value + delta).coerceIn(-maxOffset, 0f)
        // Consuming zero leaves the full delta for the child.
        return Offset.Zero
    }
}
