/*
 * Returns 56 dp in pixels for the given density, ignoring its Float argument entirely.
 */
package app

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Lambda

object ModalSheetLayout5 : Lambda<Float>(2), Function2<Density, Float, Float> {
    public override fun invoke(density2: Density, f: Float): Float {
        return with(density2) { Dp(56.0f).toPx() }
    }
}
