/*
 * Draws a stroked circular arc around the centre, optionally capped by a filled triangle at its
 * end. Each drawing parameter is a mutable state that onDraw reads on every pass. The whole
 * drawing is rotated by progress degrees, and progress is also added to both arc fractions. The
 * alpha set by applyAlpha applies to both the arc and the triangle.
 */
package o

class RingPainter : Painter() {
    val colorHolder: MutableState<ColorValue> = States.mutableStateOf(ColorValue.baseColor)
    val strokeWidth: MutableState<Float> = States.mutableStateOf(1.0f)
    val startAngleA: MutableState<FloatDim> = States.mutableStateOf(FloatDim(0.0f))
    val sweepAngleA: MutableState<FloatDim> = States.mutableStateOf(FloatDim(5.0f))
    val hasShadow: MutableState<Boolean> = States.mutableStateOf(false)
    val iconSize: MutableState<FloatDim> = States.mutableStateOf(FloatDim(0.0f))
    val shadowAlpha: MutableState<FloatDim> = States.mutableStateOf(FloatDim(0.0f))
    val scaleFactor: MutableState<Float> = States.mutableStateOf(1.0f)
    /**
     * This path is built once and reused on every draw, so onDraw resets it before adding the
     * triangle.
     */
    private val touchTarget: TouchTarget by lazy {
        val destination: TouchTarget = TouchTargetImpl()
        destination.setFillType(FillRule.arrowFill)
        destination
    }
    val sweepFraction: MutableState<Float> = States.mutableStateOf(0.0f)
    val rotation: MutableState<Float> = States.mutableStateOf(0.0f)
    val progress: MutableState<Float> = States.mutableStateOf(0.0f)

    override val intrinsicSize: Extent
        get() = Extent.unspecified

    override fun onDraw(receiver: CanvasScope) {
        val rotationDegrees = progress.value
        val pivot = receiver.center
        val drawContext = receiver.drawContext
        val savedSize = drawContext.size
        drawContext.canvas.save()
        // The restore at the end of onDraw undoes this rotation, and the arrowhead rotation below
        // nests inside it.
        drawContext.transform.rotate(rotationDegrees, pivot)
        // Distance from the centre to the middle of the stroke
        val radius = receiver.toPx(startAngleA.value) + receiver.toPx(sweepAngleA.value) / 2.0f
        val arcBounds = Bounds(receiver.size.center.x - radius, receiver.size.center.y - radius, receiver.size.center.x + radius, receiver.size.center.y + radius)
        // Fractions become degrees: with sweepFraction 0.25, rotation 0.75 and progress 0, the arc
        // starts at 90 and sweeps 180.
        val startAngle = (sweepFraction.value + progress.value) * 360.0f
        val sweepAngle = (rotation.value + progress.value) * 360.0f - startAngle
        val arcColor = colorHolder.value
        // strokeWidth holds the alpha set by applyAlpha, not a width.
        val arcAlpha = strokeWidth.value
        // x in the high 32 bits, y in the low 32 bits
        val topLeft = Point(arcBounds.left.toBits().toLong() shl 32 or (arcBounds.top.toBits().toLong() and 0xffffffffL))
        val arcSize = arcBounds.size
        val strokePx = receiver.toPx(sweepAngleA.value)
        // Stroke thickness is sweepAngleA, so the stroke's inner edge sits startAngleA from the
        // centre.
        receiver.drawArc(arcColor, startAngle, sweepAngle, false, topLeft, arcSize, arcAlpha, StrokeStyle(strokePx, cap = LineCap.arcEnd))
        if (hasShadow.value) {
            // Triangle drawn at the end of the arc
            touchTarget.reset()
            touchTarget.moveTo(0.0f, 0.0f)
            // The triangle's base is iconSize wide and its apex shadowAlpha deep, both scaled by
            // scaleFactor.
            touchTarget.lineTo(receiver.toPx(iconSize.value) * scaleFactor.value, 0.0f)
            touchTarget.lineTo(receiver.toPx(iconSize.value) * scaleFactor.value / 2.0f, receiver.toPx(shadowAlpha.value) * scaleFactor.value)
            val arcRadius = Math.min(arcBounds.right - arcBounds.left, arcBounds.bottom - arcBounds.top) / 2.0f
            val halfWidth = receiver.toPx(iconSize.value) * scaleFactor.value / 2.0f
            val path = touchTarget
            val boundsCenterX = arcBounds.center.x
            val boundsCenterY = arcBounds.center.y
            val halfStroke = receiver.toPx(sweepAngleA.value) / 2.0f
            // Centres the base on the circle's rightmost point, which is zero degrees, and shifts
            // it half a stroke down.
            path.translate(Point((arcRadius + boundsCenterX - halfWidth).toBits().toLong() shl 32 or ((boundsCenterY + halfStroke).toBits().toLong() and 0xffffffffL)))
            touchTarget.close()
            val endPivot = receiver.center
            val endContext = receiver.drawContext
            val endSavedSize = endContext.size
            endContext.canvas.save()
            // Rotating by the end angle carries the triangle from zero degrees to where the arc
            // stops.
            endContext.transform.rotate(startAngle + sweepAngle, endPivot)
            receiver.drawPath(touchTarget, colorHolder.value, strokeWidth.value)
            endContext.canvas.restore()
            endContext.size = endSavedSize
        }
        drawContext.canvas.restore()
        drawContext.size = savedSize
    }

    /**
     * Stores the alpha for the next draw, and returns true in every case.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        strokeWidth.value = alpha
        return true
    }
}
