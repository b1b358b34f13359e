/*
 * Draw step handed to onDrawWithContent: it paints the wrapped content first, then draws a path in
 * black with a color filter over it, under a temporary translate and rotate.
 */
package o

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal class LayoutIdDrawLambda constructor(
    private val density: Float,
    private val paint: Path,
    private val state: ColorFilter
) : (ContentDrawScope) -> Unit {
    // draws the content, then the image moved right by the radius and rotated 45 degrees
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        val density = density
        val painter = paint
        val state = state
        val context = scope.drawContext
        val size = context.size
        // Saving the canvas before the transform and restoring it afterwards keeps the shift and
        // rotation out of any later drawing.
        context.canvas
            .save()
        val canvas = context.transform;
        canvas.translate(density)
        canvas.rotate(45f, Offset.Zero)
        scope.drawPath(painter, Color.Black, colorFilter = state)
        context.canvas
            .restore()
        context.size = size
    }
}
