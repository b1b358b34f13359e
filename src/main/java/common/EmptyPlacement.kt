package common

import androidx.compose.ui.layout.Placeable

/**
 * Placement block that places nothing.
 */
object EmptyPlacement : (Placeable.PlacementScope) -> Unit {
    /**
     * A stateless singleton, so one instance serves every layout.
     */
    override fun invoke(scope: Placeable.PlacementScope) {}
}
