/*
 * Draws a stroked circle at the tap point and serves as the camera's autofocus callback. The
 * Builder sizes the view to 72dp, the init block centres it on the target through RelativeLayout
 * margins, and onAutoFocus recolours the ring, fades it and removes it.
 */
package util

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.hardware.Camera
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

/**
 * The ring shown where the camera preview was tapped to focus: white while focusing, green or red once the
 * camera reports the result, then it fades out and leaves its parent.
 */
@Suppress("DEPRECATION")
class FocusTargetView(context: Context, private val target: Point, private val sizePx: Int) : View(context), Camera.AutoFocusCallback {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // The stroke scales with the size: at density 2 the view is 144px, so the stroke is 6px.
        strokeWidth = sizePx / 24f
        color = Color.WHITE
    }

    init {
        // These margins take effect only in a RelativeLayout parent; a 144px ring at x = 300 gets
        // leftMargin 228, so its centre sits on the tap.
        layoutParams = RelativeLayout.LayoutParams(sizePx, sizePx).apply {
            leftMargin = target.x - sizePx / 2
            topMargin = target.y - sizePx / 2
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke is centred on the path, so taking its width off the diameter keeps it inside
        // the view: (144 - 6) / 2 = 69px radius.
        canvas.drawCircle(width / 2f, height / 2f, (minOf(width, height) - paint.strokeWidth) / 2f, paint)
    }

    override fun onAutoFocus(success: Boolean, camera: Camera?) {
        paint.color = if (success) Color.GREEN else Color.RED
        invalidate()
        // The result colour shows for 300ms, then fades over 300ms; the view removes itself only
        // if its parent is a ViewGroup.
        animate().alpha(0f).setStartDelay(300).setDuration(300).withEndAction { (parent as? ViewGroup)?.removeView(this) }
    }

    class Builder(private val activity: Activity?, private val target: Point) {
        fun build(): FocusTargetView {
            // Without an activity, the application context supplies the resources and display
            // density.
            val context = activity ?: ContextProvider.getContext()
            return FocusTargetView(context, target, (72 * context.resources.displayMetrics.density).toInt())
        }
    }
}
