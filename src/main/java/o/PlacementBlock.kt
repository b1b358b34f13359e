package o

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp

/**
 * Places the child of an AlignmentLineOffset: on the padded axis after the padding before the line
 * when one is given, else against the far end less the padding after it; at 0 on the other axis.
 */
internal class PlacementBlock(
    private val alignmentLine: AlignmentLine,
    private val before: Dp,
    private val beforePadding: Int,
    private val width: Int,
    private val afterPadding: Int,
    private val placeable: Placeable,
    private val height: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        val horizontal = alignmentLine is HorizontalAlignmentLine
        val x = if (horizontal) 0 else if (before != Dp.Unspecified) beforePadding else width - afterPadding - placeable.width
        val y = if (!horizontal) 0 else if (before != Dp.Unspecified) beforePadding else height - afterPadding - placeable.height
        with(scope) { placeable.placeRelative(x, y) }
    }
}
