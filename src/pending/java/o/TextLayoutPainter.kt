/*
 * Paints laid-out paragraphs onto a canvas. The canvas is clipped to the request's size when the
 * text overflows and its overflow mode is not visible. Missing text params, shadow and line height
 * fall back to defaults. Painting takes a brush path when the foreground provides a brush and a
 * colour path otherwise.
 */
package o

internal object TextLayoutPainter {

    @JvmStatic
    internal fun paint(canvas: AnimationRenderer, request: RenderRequest) {
        // Clipping is needed only when overflow is present and the overflow mode is something
        // other than visible.
        val needToClip = if (request.hasOverflow()) {
            request.input.overflow != OverflowMode.visible()
        } else {
            false
        }
        if (needToClip) {
            val width = request.size.width()
            val height = request.size.height()
            canvas.save()
            canvas.clip(
                MaskingCameraTarget.bounds(
                    DeviceFactory.zero(),
                    DimensionSource.fromPacked(
                        // width bits in the high half, height bits in the low half
                        (height.toBits().toLong() and 0xffffffffL) or (width.toBits().toLong() shl 32)
                    )
                )
            )
        }
        val text = request.input.style
        val style = text.paintStyle.textParams
            ?: TextStyleParams.none()
        val shadow = text.paintStyle.shadow
            ?: Shadow.none()
        val lineHeight = text.paintStyle.lineHeight
            ?: DefaultLineHeight
        try {
            val brush = text.paintStyle.foreground.brush()
            if (brush != null) {
                // A specified foreground passes its alpha to the brush paint; an unspecified one
                // paints at full 1.0.
                val scaleX =
                    if (text.paintStyle.foreground !== ForegroundStyle.Unspecified) {
                        text.paintStyle.foreground.alpha()
                    } else {
                        1.0f
                    }
                ParagraphLayout.paintWithBrush(
                    request.paragraphs,
                    canvas,
                    brush,
                    scaleX,
                    shadow,
                    style,
                    lineHeight
                )

            } else {
                ParagraphLayout.paintWithColor(
                    request.paragraphs,
                    canvas,
                    if (text.paintStyle.foreground !== ForegroundStyle.Unspecified)
                        text.paintStyle.foreground.color()
                    else ColorValue.defaultColor(),
                    shadow,
                    style,
                    lineHeight
                )
            }
        } finally {
            // Runs even if painting throws, so every save above is matched by a restore.
            if (needToClip) {
                canvas.restore()
            }
        }
    }
}
