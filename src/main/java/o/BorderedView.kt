/*
 * Draws the border over its children in dispatchDraw, with a stroke one dp wide.
 */
package o

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout

/** A frame drawn with a thin border around its content, in the colour it is given. */
class BorderedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density
        // Colour 0 is fully transparent, so no border shows until setBorderColor is called.
        color = 0
    }

    init {
        setWillNotDraw(false)
    }

    fun setBorderColor(colors: ColorStateList) {
        paint.color = colors.defaultColor
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Insets by half the stroke, because a stroke is centred on the rectangle's edge, so the
        // whole line stays inside the view.
        val half = paint.strokeWidth / 2
        canvas.drawRect(half, half, width - half, height - half, paint)
    }
}
