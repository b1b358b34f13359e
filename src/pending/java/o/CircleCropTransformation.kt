/*
 * Crops a bitmap to a centred circle whose diameter is the shorter side; all instances are equal
 * and share one cache key.
 */
package o

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import kotlin.math.min

/**
 * A transformation that crops an image into a circle.
 */
class CircleCropTransformation : BitmapTransformation {

    override val cacheKey = javaClass.name

    override fun transformBitmap(input: Bitmap, value: TargetSize): Any {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val size = min(input.width, input.height)
        val r = size / 2f
        // Uses ARGB_8888 when the input reports no config.
        val output = Bitmap.createBitmap(size, size, input.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        canvas.drawCircle(r, r, r, paint)
        // SRC_IN draws the bitmap only where the circle was already painted.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // Offsets centre the input: a 200x100 input gives size 100 and r 50, so it is drawn at x
        // -50, y 0.
        canvas.drawBitmap(
            input,
            r - input.width / 2f,
            r - input.height / 2f,
            paint
        )
        return output
    }

    override fun equals(other: Any?) = other is CircleCropTransformation
    override fun hashCode() = javaClass.hashCode()
}
