/*
 * Draws a rectangle over the whole draw area in the captured packed color, with alpha taken from
 * the state through ModalSheetLayout.readAlpha on each draw.
 */
package app

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.jvm.internal.Lambda

class ModalSheetLayout6(
    private val color: Long,
    private val alphaState: State<Float>
) : Lambda<Unit>(1), Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawRect(
            Color(color.toULong()),
            alpha = ModalSheetLayout.readAlpha(alphaState)
        )
    }
}
