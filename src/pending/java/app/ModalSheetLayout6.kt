package app

import kotlin.jvm.internal.Lambda

class ModalSheetLayout6(
    private val color: Long,
    private val alphaState: State<Float>
) : Lambda<Unit>(1), Function1<DrawScope, Unit> {
    /**
     * Fills with color. The alpha is read from alphaState on every draw, so changes show on
     * redraw.
     */
    override fun invoke(drawScope: DrawScope) {
        DrawScope.drawRectDefault(
            drawScope,
            color,
            0L,
            0L,
            ModalSheetLayout.readAlpha(alphaState),
            null,
            null,
            0,
            118
        )
    }
}
