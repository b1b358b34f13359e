package o

import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import coil.size.Scale
import kotlin.math.roundToInt

/**
 * This class is a thin wrapper for the [drawable].
 *
 * All calls to the wrapper are simply passed on to the inner [Drawable]. One important
 * exception is the [draw] function. In this function we scale the incoming canvas by
 * [scaleFactor] before calling the draw of the base-drawable. The [onBoundsChange]
 * function is expected to set the [scaleFactor] to a value that the wrapped [Drawable]'s
 * size will grow or shrink "correctly" to fit into the bounds of this [Drawable].
 */
class ScaledDrawable(
    drawable: Drawable,
    var scale: Scale,
) : Drawable(),
    Drawable.Callback,
    Animatable {

    init {
        // The inner drawable's invalidate and schedule requests are routed through this wrapper to
        // its own callback.
        @Suppress("LeakingThis")
        drawable.callback = this
    }

    var drawable = drawable

    private var scaleFactor = 1.0f
    private var offsetX = 0f
    private var offsetY = 0f

    override fun draw(canvas: Canvas) {
        // Saving and restoring in finally keeps the translate and scale off the caller's canvas,
        // even if the inner draw throws.
        val checkPoint = canvas.save()
        try {
            canvas.translate(offsetX, offsetY)
            canvas.scale(scaleFactor, scaleFactor)
            drawable.draw(canvas)
        } finally {
            canvas.restoreToCount(checkPoint)
        }
    }

    override fun getAlpha(): Int {
        return drawable.alpha
    }

    override fun setAlpha(alpha: Int) {
        drawable.alpha = alpha
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        return drawable.opacity
    }

    override fun getColorFilter(): ColorFilter? {
        return drawable.colorFilter
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable.colorFilter = colorFilter
    }

    /**
     * The inner drawable keeps its intrinsic size as bounds; the scale and offsets applied in draw
     * adapt it to these bounds.
     */
    override fun onBoundsChange(bounds: Rect) {
        val dw = drawable.intrinsicWidth
        val dh = drawable.intrinsicHeight
        // A non-positive intrinsic size means there is nothing to scale from, so the inner
        // drawable simply takes these bounds and draw applies no transform.
        if (dw > 0 && dh > 0) {
            val bWidth = bounds.width()
            val bHeight = bounds.height()
            val multiplier = ScaleMath.computeMultiplier(dw, dh, bWidth, bHeight, scale)
            val left = ((bWidth - dw * multiplier) / 2).roundToInt()
            val top = ((bHeight - dh * multiplier) / 2).roundToInt()
            drawable.setBounds(left, top, left + dw, top + dh)
            // The inner bounds are relative to this drawable's origin, so draw first moves the
            // canvas to it.
            offsetX = bounds.left.toFloat()
            offsetY = bounds.top.toFloat()
            scaleFactor = multiplier.toFloat()
        } else {
            drawable.bounds = bounds
            offsetX = 0f
            offsetY = 0f
            scaleFactor = 1.0f
        }
    }

    override fun onLevelChange(level: Int): Boolean {
        return drawable.setLevel(level)
    }

    override fun onStateChange(state: IntArray): Boolean {
        return drawable.setState(state)
    }

    override fun getIntrinsicWidth(): Int {
        return drawable.intrinsicWidth
    }

    override fun getIntrinsicHeight(): Int {
        return drawable.intrinsicHeight
    }

    /**
     * The requesting drawable is ignored; every request is re-issued as this wrapper's own.
     */
    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        unscheduleSelf(what)
    }

    override fun invalidateDrawable(who: Drawable) {
        invalidateSelf()
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, time: Long) {
        scheduleSelf(what, time)
    }

    override fun setTint(tintColor: Int) {
        drawable.setTint(tintColor)
    }

    override fun setTintList(tint: ColorStateList?) {
        drawable.setTintList(tint)
    }

    override fun setTintMode(tintMode: PorterDuff.Mode?) {
        drawable.setTintMode(tintMode)
    }

    override fun setTintBlendMode(blendMode: BlendMode?) {
        drawable.setTintBlendMode(blendMode)
    }

    /**
     * An inner drawable that is not Animatable is never running, and start and stop do nothing for
     * it.
     */
    override fun isRunning(): Boolean {
        return drawable.let { it is Animatable && it.isRunning }
    }

    override fun start() {
        drawable.let { if (it is Animatable) it.start() }
    }

    override fun stop() {
        drawable.let { if (it is Animatable) it.stop() }
    }
}
