/*
 * Draws a green check mark as one stroked two-segment path scaled to the bounds it is given; alpha
 * and colour filter go to its single Paint.
 */
package common

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** A check mark ("✓") drawn as a stroke across the drawable's bounds; a row shows it when registered. */
class CheckMark : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = Color.parseColor("#1F9449")
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        val w = b.width().toFloat()
        val h = b.height().toFloat()
        // The stroke is an eighth of the shorter side, so 40 by 24 bounds give a 3-pixel stroke.
        paint.strokeWidth = minOf(w, h) / 8f
        val path = Path().apply {
            // Points are fractions of width and height, so the mark stretches with non-square
            // bounds.
            moveTo(b.left + w * 0.15f, b.top + h * 0.55f)
            lineTo(b.left + w * 0.4f, b.top + h * 0.8f)
            lineTo(b.left + w * 0.85f, b.top + h * 0.25f)
        }
        canvas.drawPath(path, paint)
    }

    override fun getIntrinsicWidth(): Int = 20.toPx()

    override fun getIntrinsicHeight(): Int = 20.toPx()

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Reported as translucent because most of the bounds stay transparent around the stroke.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
