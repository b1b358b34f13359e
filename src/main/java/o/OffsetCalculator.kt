package o

import androidx.compose.ui.unit.LayoutDirection

/**
 * Calculates an offset from an alignment, two sizes and a layout direction.
 */
public interface OffsetCalculator {
    /**
     * Calculate the packed offset for [alignment], [containerSize] and [elementSize]
     * in the given [layoutDirection].
     */
    public fun calculateOffset(
        alignment: Bounds,
        containerSize: Long,
        layoutDirection: LayoutDirection,
        elementSize: Long
    ): Long
}
