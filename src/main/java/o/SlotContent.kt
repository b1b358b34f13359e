/*
 * Content drawn through Render sees the given elevation as its absolute tonal elevation.
 */
package o

import androidx.compose.material3.LocalAbsoluteTonalElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/** Draws a scope's content at the given elevation. */
object SlotContent {
    @Composable
    fun Render(scope: ContentScope, elevation: Elevation) {
        // The value holds only inside this block; outside it the surrounding elevation applies.
        CompositionLocalProvider(LocalAbsoluteTonalElevation provides elevation.value) {
            scope.content()
        }
    }
}
