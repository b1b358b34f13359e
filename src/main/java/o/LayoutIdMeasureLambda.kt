/*
 * Builds a path and a tint filter inside the cache block and returns LayoutIdDrawLambda as the
 * draw step that uses them.
 */
package o

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

internal class LayoutIdMeasureLambda constructor(
    private val density: Long
) : (CacheDrawScope) -> DrawResult {

    override fun invoke(state: CacheDrawScope): DrawResult {

        // half of the drawing area's width
        val borderSize = state.size.width / 2.0f

        val painter = state.squarePath(borderSize)

        val filter = ColorFilter.tint(Color(density.toULong()))
        val result = state.onDrawWithContent(
            LayoutIdDrawLambda(
                borderSize,
                painter,
                filter
            )
        )
        return result
    }
}
