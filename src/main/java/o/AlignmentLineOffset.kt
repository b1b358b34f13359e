/*
 * Pads a child around an alignment line so the line sits at least `before` from the start edge and
 * the far edge sits at least `after` past the line. The child is measured with its minimum relaxed
 * on the padded axis, then its line position is read. Both paddings are clamped to the room left
 * under the incoming maximum. The paddings, final size and child go to PlacementBlock for
 * placement, while equality and hashing cover the line and both distances.
 */
package o

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

internal class AlignmentLineOffset(
    val alignmentLine: AlignmentLine,
    val before: Dp,
    val after: Dp,
    inspectorInfo: (InspectorInfo) -> Unit
) : BaseHandler(inspectorInfo), LayoutModifier {

    /**
     * Dp.Unspecified has a NaN value, which fails the >= 0 test, so it passes only through the
     * explicit equality check; later it counts as zero padding.
     */
    init {
        require(before.value >= 0f || before == Dp.Unspecified) {
            "Padding from alignment line must be a non-negative number"
        }
        require(after.value >= 0f || after == Dp.Unspecified) {
            "Padding from alignment line must be a non-negative number"
        }
    }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // A horizontal line pads along the vertical axis, any other line along the horizontal one
        val isOwner = alignmentLine is HorizontalAlignmentLine
        // Only the padded axis loses its minimum, so the child can come out smaller and the
        // padding makes up the difference; the other axis keeps the incoming constraints.
        val placeable: Placeable = measurable.measure(
            if (isOwner) {
                constraints.copy(minHeight = 0)
            } else {
                constraints.copy(minWidth = 0)
            }
        )
        val alignmentLinePosition = placeable[alignmentLine]
        // A child that does not provide the line reports Integer.MIN_VALUE, and the line is then
        // treated as lying on the start edge.
        val position = if (alignmentLinePosition == Integer.MIN_VALUE) 0 else alignmentLinePosition

        val linePosition = if (isOwner) placeable.height else placeable.width
        val crossAxisSize = if (isOwner) constraints.maxHeight else constraints.maxWidth
        // This is the room left for padding on the padded axis after the child's own size.
        val axisSize = crossAxisSize - linePosition

        // Example: before = 16px, line at 10, child height 40 and maxHeight 100 give 16 - 10 = 6,
        // clamped to [0, 60], so 6.
        val min = ((if (before != Dp.Unspecified) before.roundToPx() else 0) - position)
            .coerceIn(0, axisSize)

        // This covers the distance from the line to the far edge, which is linePosition -
        // position. With after = 8px in the example, 8 - 40 + 10 = -22 clamps to 0, and the limit
        // axisSize - min keeps the two paddings within axisSize.
        val min2 = ((if (after != Dp.Unspecified) after.roundToPx() else 0) - linePosition + position)
            .coerceIn(0, axisSize - min)
        val width = if (isOwner) {
            placeable.width
        } else {
            // This restores the incoming minimum that was dropped when measuring.
            Math.max(placeable.width + min + min2, constraints.minWidth)
        }
        val height = if (isOwner) {
            Math.max(placeable.height + min + min2, constraints.minHeight)
        } else {
            placeable.height
        }
        return layout(
            width = width,
            height = height,
            placementBlock = PlacementBlock(
                alignmentLine = alignmentLine,
                before = before,
                beforePadding = min,
                width = width,
                afterPadding = min2,
                placeable = placeable,
                height = height
            )
        )
    }

    /**
     * This combines the same three fields that equals compares, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        return (31 * alignmentLine.hashCode() + before.hashCode()) * 31 + after.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val other1 = other as? AlignmentLineOffset ?: return false
        return this.alignmentLine == other1.alignmentLine && this.before == other1.before && this.after == other1.after
    }

    override fun toString(): String {
        return "AlignmentLineOffset(alignmentLine=$alignmentLine, before=" + before.toString() +
                ", after=" + after.toString() + ')'
    }
}
