/*
 * Builds a layout modifier whose child follows a pager across a list of tab positions. On each
 * measure pass it reads the pager's current page and offset fraction and blends the width and left
 * edge of the current tab with its neighbour. It then measures the child at exactly that width and
 * places it at that left edge. The private helper does the blending and the pixel rounding for
 * both values.
 */
package o

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.TabPosition
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlin.math.max
import kotlin.math.min

@OptIn(ExperimentalFoundationApi::class)
public fun layoutModifier(
  modifier: Modifier,
  layoutState: PagerState,
  bandwidthInfoList: List<TabPosition>
): Modifier {
    // Maps the state's current index onto a list index; identity here
    val indexMapper: (Int) -> Int = { it }
    return modifier.layout { measurable, constraintsHolder ->
        val constraint = constraintsHolder
        // With no tab positions, the modifier takes the full available width and zero height, and
        // it never measures or places the child.
        if (bandwidthInfoList.isEmpty()) {
            layout(constraint.maxWidth, 0) { }
        } else {
            // Clamps to the last tab so that a page index past the end of the list reuses the
            // final tab position.
            val currentIndex: Int = min(
                bandwidthInfoList.lastIndex,
                indexMapper(layoutState.currentPage)
            )
            val currentBandwidthInfo = bandwidthInfoList[currentIndex]
            // A positive fraction means the pager is moving toward the next page, and a negative
            // one means it is moving toward the previous page.
            val scrollOffset = layoutState.currentPageOffsetFraction
            val previousBandwidthInfo = bandwidthInfoList.getOrNull(currentIndex - 1)
            val nextBandwidthInfo = bandwidthInfoList.getOrNull(currentIndex + 1)
            val width = interpolatedSize(
                previousBandwidthInfo?.width?.value,
                nextBandwidthInfo?.width?.value,
                scrollOffset,
                currentBandwidthInfo.width.value
            )
            // This blends each tab's left edge, not its height, and the result is used below as
            // the child's horizontal position.
            val height = interpolatedSize(
                previousBandwidthInfo?.left?.value,
                nextBandwidthInfo?.left?.value,
                scrollOffset,
                currentBandwidthInfo.left.value
            )
            // Fixing both minimum and maximum width to the blended value forces the child to
            // exactly that width, while its height may range up to the incoming maximum.
            val placeable = measurable.measure(
                Constraints(
                    width, width, 0, constraint.maxHeight
                )
            )
            layout(
                constraint.maxWidth,
                max(placeable.height, constraint.minHeight)
            ) {
                // The y offset pushes a child shorter than the minimum height down to the bottom
                // edge, and it is zero otherwise.
                placeable.placeRelative(
                    height,
                    max(constraint.minHeight - placeable.height, 0)
                )
            }
        }
    }
}

// Blends the current value towards the next (positive scroll) or previous (negative scroll) one
private fun MeasureScope.interpolatedSize(
    fromLowerBandwidth: Float?,
    fromHigherBandwidth: Float?,
    scroll: Float,
    currentBandwidth: Float
): Int {
    // For example, with scroll 0.25, a current value of 100 and a next value of 140, the result is
    // 0.75·100 + 0.25·140 = 110 dp, which is then rounded to pixels with this scope's density.
    return when {
        scroll > 0f && fromHigherBandwidth != null ->
            Dp((1f - scroll) * currentBandwidth + fromHigherBandwidth * scroll).roundToPx()
        // When there is no neighbour on the side of the scroll, or the scroll is zero, the else
        // branch returns the current value unchanged.
        scroll < 0f && fromLowerBandwidth != null -> {
            val fraction = -scroll
            Dp((1f - fraction) * currentBandwidth + fraction * fromLowerBandwidth).roundToPx()
        }
        else ->
            Dp(currentBandwidth).roundToPx()
    }
}
