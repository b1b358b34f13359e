/*
 * Measures a layout that ignores its children: each axis takes the constraint's size when that
 * axis is fixed and zero otherwise, and nothing is placed.
 */
package common

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

object FixedOrZeroMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult =
        layout(
            width = when {
                // Constraints of exactly 100 wide give width 100, while a range of 0 to 100 gives
                // 0.
                constraints.hasFixedWidth ->
                    constraints.maxWidth
                else -> 0
            },
            height = when {
                constraints.hasFixedHeight ->
                    constraints.maxHeight
                else -> 0
            },
            placementBlock = EmptyPlacement
        )
}
