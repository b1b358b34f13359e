/*
 * Each colors function reads the current MaterialTheme color scheme inside composition, so the
 * pairs follow whichever theme is in force.
 */
package o

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The container and content colors of an [InteractiveSurface], from the Material theme; pressed ones use the inverse surface. */
object SurfaceDefaults {

    /**
     * A container color and the content color drawn on it.
     */
    class PlainColors(val containerColor: Color, val contentColor: Color)

    /**
     * Adds a second container and content pair for the selected state.
     */
    class SelectableColors(
        val containerColor: Color,
        val contentColor: Color,
        val selectedContainerColor: Color,
        val selectedContentColor: Color
    )

    @Composable
    fun plainColors(): PlainColors =
        PlainColors(MaterialTheme.colorScheme.surface, MaterialTheme.colorScheme.onSurface)

    @Composable
    fun pressedPlainColors(): PlainColors =
        PlainColors(MaterialTheme.colorScheme.inverseSurface, MaterialTheme.colorScheme.inverseOnSurface)

    /**
     * Unselected uses surface and onSurface; selected switches to secondaryContainer and
     * onSecondaryContainer.
     */
    @Composable
    fun selectableColors(): SelectableColors =
        SelectableColors(
            MaterialTheme.colorScheme.surface, MaterialTheme.colorScheme.onSurface,
            MaterialTheme.colorScheme.secondaryContainer, MaterialTheme.colorScheme.onSecondaryContainer
        )

    /**
     * Both pairs are inverseSurface and inverseOnSurface, so a pressed surface looks the same
     * whether or not it is selected.
     */
    @Composable
    fun pressedSelectableColors(): SelectableColors =
        SelectableColors(
            MaterialTheme.colorScheme.inverseSurface, MaterialTheme.colorScheme.inverseOnSurface,
            MaterialTheme.colorScheme.inverseSurface, MaterialTheme.colorScheme.inverseOnSurface
        )
}
