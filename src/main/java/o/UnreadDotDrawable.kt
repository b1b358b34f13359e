/*
 * Draws a filled, anti-aliased circle in a fixed opaque blue, centred in the drawable's bounds,
 * and applies the alpha and color filter to its Paint.
 */
package o

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** The dot that marks an unread message: a filled circle centred in its bounds. */
class UnreadDotDrawable : Drawable() {
    /**
     * The paint's style defaults to fill, so the circle is solid.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF2196F3.toInt() }

    override fun draw(canvas: Canvas) {
        val b = bounds
        // The radius is half the smaller side, so the circle fits bounds that are not square; 20
        // by 10 bounds give a radius of 5.
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), minOf(b.width(), b.height()) / 2f, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Reported as translucent because the anti-aliased edge and setAlpha can leave pixels partly
     * transparent.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
