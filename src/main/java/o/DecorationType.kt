/*
 * Provides a composition local that carries a Color, which reads as Color.Unspecified wherever no
 * provider sets one.
 */
package o

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color

object DecorationType {
    /**
     * Structural equality means providing an equal color again does not count as a change for
     * readers.
     */
    val colorValue: ProvidableCompositionLocal<Color> = compositionLocalOf(structuralEqualityPolicy<Color>() as SnapshotMutationPolicy<Color>) {
        Color.Unspecified
    }
}
