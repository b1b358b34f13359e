package o

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

/**
 * Reports a size smaller by twice [blurRadius] and places the content with a layer,
 * shifted so that it stays centred.
 */
object ShadowPlacement : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult =
        with(scope) {
            val placeable = measurable.measure(constraints)
            // With blurRadius() = 4, this is 8 dp converted to whole pixels.
            val padding = Dp(blurRadius() * 2f).roundToPx()

            layout(placeable.measuredWidth - padding, placeable.measuredHeight - padding) {
                // Subtracting half the gap between width and measuredWidth cancels the centring
                // applied when the measured size is coerced into the constraints.
                placeable.placeRelativeWithLayer(
                    -padding / 2 - (placeable.width - placeable.measuredWidth) / 2,
                    -padding / 2 - (placeable.height - placeable.measuredHeight) / 2,
                )
            }
        }
}
