package o

import androidx.compose.ui.unit.LayoutDirection

/**
 * The alignment describes where to place the content inside a composable.
 */
interface Alignment {

    /**
     * Given the [size] of the content and the [space] available, returns positioning of the
     * content.
     *
     * To support RTL locales, [layoutDirection] should decide about the horizontal positioning
     * of the content (left or right corner) when it's [LayoutDirection.Ltr] and from the opposite
     * corner (right or left respectively) for [LayoutDirection.Rtl].
     *
     * @param size Size of the content (maybe too big to fit the container).
     * @param space Size of the container.
     * @param layoutDirection Current layout direction.
     * @return The alignment of the content inside the container.
     */
    fun align(size: Long, space: Long, layoutDirection: LayoutDirection): Long

    /**
     * Utility interface to align layouts vertically.
     *
     * For more complex alignments of content, check [Alignment].
     */
    interface Vertical {

        /**
         * Returns aligned coordinate given the [size] of the content and the [space] available.
         *
         * @param size Size of the content (maybe too big to fit the container)
         * @param space Size of the container.
         */
        fun align(size: Int, space: Int): Int
    }

    /**
     * Utility interface to align the layouts horizontally.
     *
     * For more complex alignments of content, check [Alignment].
     */
    interface Horizontal {

        /**
         * Returns aligned coordinate given the [size] of the content and the [space] available.
         *
         * To support RTL locales, [layoutDirection] should decide about the horizontal
         * positioning of the content (left or right corner) when it's [LayoutDirection.Ltr]
         * and from the opposite corner (right or left respectively) for
         * [LayoutDirection.Rtl].
         *
         * @param size Size of the content (maybe too big to fit the container)
         * @param space Size of the container.
         * @param layoutDirection Current layout direction.
         */
        fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int
    }

    /**
     * Predefined alignments built from bias values. Each bias runs from -1 at the start or top
     * edge, through 0, to 1 at the end or bottom edge.
     */
    companion object {
        /**
         * The first bias is horizontal and the second vertical, as the names show: TopCenter is
         * (0, -1) and CenterStart is (-1, 0).
         */
        val TopStart: Alignment = BiasAlignment(-1f, -1f)

        val TopCenter: Alignment = BiasAlignment(0f, -1f)

        /**
         * The horizontal bias counts from the start side, so under LayoutDirection.Rtl an end
         * alignment such as TopEnd places content at the left.
         */
        val TopEnd: Alignment = BiasAlignment(1f, -1f)

        val CenterStart: Alignment = BiasAlignment(-1f, 0f)

        /**
         * Zero bias on both axes is the midpoint between the -1 and 1 edges.
         */
        val Center: Alignment = BiasAlignment(0f, 0f)

        val CenterEnd: Alignment = BiasAlignment(1f, 0f)

        val BottomStart: Alignment = BiasAlignment(-1f, 1f)

        val BottomCenter: Alignment = BiasAlignment(0f, 1f)

        /**
         * The single-axis Vertical and Horizontal constants below take one bias each, matching the
         * one axis their align handles.
         */
        val BottomEnd: Alignment = BiasAlignment(1f, 1f)

        /**
         * Vertical alignment at the top.
         */
        val Top: Vertical = BiasAlignment.Vertical(-1f)

        /**
         * Horizontal alignment at the start.
         */
        val Start: Horizontal = BiasAlignment.Horizontal(-1f)

        /**
         * Center line alignment.
         */
        val CenterVertically: Vertical = BiasAlignment.Vertical(0f)

        /**
         * Center line alignment.
         */
        val CenterHorizontally: Horizontal = BiasAlignment.Horizontal(0f)

        /**
         * Vertical alignment at the bottom.
         */
        val Bottom: Vertical = BiasAlignment.Vertical(1f)

        /**
         * Horizontal alignment at the end.
         */
        val End: Horizontal = BiasAlignment.Horizontal(1f)
    }
}
