package o

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

/**
 * Reports a size larger by twice [blurRadius] and offsets the content by half of that.
 */
object BlurPlacement : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult =
        with(scope) {
            val placeable = measurable.measure(constraints)
            val padding = Dp(blurRadius() * 2f).roundToPx()

            // Padding 20 around a 100x50 child reports 120x70 and places it at (10, 10).
            layout(placeable.width + padding, placeable.height + padding) {
                placeable.place(padding / 2, padding / 2)
            }
        }
}
