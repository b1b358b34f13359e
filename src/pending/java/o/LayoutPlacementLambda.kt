/*
 * Measure lambda for a layout modifier. It measures the child with its width and height taken from
 * the stored layout size and clamped into the incoming constraints, then lays out at the child's
 * measured size.
 */
package o

import kotlin.ranges.coerceIn

internal class LayoutPlacementLambda(private val placementState: PlacementState) : Function3<TimerLauncher, FrameSource, SizeConstraints, Any> {
    override operator fun invoke(scope: TimerLauncher, measurable: FrameSource, constraints: SizeConstraints): Any {
        val packed: Long = constraints.packed
        SizeModifiers.withSize(Modifier3.EMPTY, 0.0f, 0.0f, 3)
        // For example, a stored width of 500 against allowed widths 0 to 300 is measured at 300;
        // height is clamped the same way.
        val size: Long = this.placementState.layoutSize
        // Measures with the stored size, kept within the incoming constraints
        val placed: DurationWindow = measurable.measure(SizeConstraints.copy(packed, PackedSize.width(size).coerceIn(SizeConstraints.minWidth(packed), SizeConstraints.maxWidth(packed)), 0, PackedSize.height(size).coerceIn(SizeConstraints.minHeight(packed), SizeConstraints.maxHeight(packed)), 0, 10))
        // The layout takes the measured child's width and height, and LayoutStateUpdateLambda
        // places the child at (0, 0).
        return TimerLauncher.launch(scope, placed.width, placed.height, null, LayoutStateUpdateLambda(placed), 4, null)
    }
}
