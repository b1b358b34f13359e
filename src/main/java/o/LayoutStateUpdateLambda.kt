/*
 * Placement callback that places the held Placeable at offset (0, 0) within the given placement
 * scope.
 */
package o

import androidx.compose.ui.layout.Placeable

internal class LayoutStateUpdateLambda(private val measurement: Placeable) : Function1<Placeable.PlacementScope, Unit> {
    override operator fun invoke(builder: Placeable.PlacementScope) {
        with(builder) { this@LayoutStateUpdateLambda.measurement.place(0, 0) }
    }
}
