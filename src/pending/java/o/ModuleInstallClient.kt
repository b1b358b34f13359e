package o

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import coil.size.Scale
import kotlin.math.roundToInt

/** Return a [Bitmap] scaled to the desired size and, optionally, configuration. */
object ModuleInstallClient {
    /**
     * Returns the drawable's bitmap directly when it already fits. Otherwise it draws into a new
     * bitmap at the scaled size.
     */
    @JvmStatic
    fun toBitmap(
        drawable: Drawable,
        config: Bitmap.Config,
        size: PreciseDurationField,
        scale: Scale,
        allowInexactSize: Boolean
    ): Bitmap {
        // Fast path: if the input drawable is already a bitmap, we might be able to return it as-is.
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            // The check uses the same sanitized config the slow path creates its bitmap with.
            if (bitmap.config == config.sanitizeConfig() &&
                (allowInexactSize ||
                    LinkProperties.computeSizeMultiplier(
                        srcWidth = bitmap.width,
                        srcHeight = bitmap.height,
                        dstWidth = if (size == PreciseDurationField.ORIGINAL) bitmap.width else size.width.toPx(scale),
                        dstHeight = if (size == PreciseDurationField.ORIGINAL) bitmap.height else size.height.toPx(scale),
                        scale = scale
                    ) == 1.0
                        )
            ) {
                // The caller receives the drawable's own bitmap, not a copy.
                return bitmap
            }
        }

        // Slow path: draw the drawable into a bitmap.
        val mutableDrawable = drawable.mutate()
        // Fall back to 512 when the drawable reports no positive size.
        val width = mutableDrawable.pixelWidth().takeIf { it > 0 } ?: 512
        val height = mutableDrawable.pixelHeight().takeIf { it > 0 } ?: 512
        val multiplier = LinkProperties.computeSizeMultiplier(
            srcWidth = width,
            srcHeight = height,
            dstWidth = if (size == PreciseDurationField.ORIGINAL) width else size.width.toPx(scale),
            dstHeight = if (size == PreciseDurationField.ORIGINAL) height else size.height.toPx(scale),
            scale = scale
        )

        // Convert the dimensions to integers, rounding appropriately.
        val dstWidth = (multiplier * width).roundToInt()
        // Example: a multiplier of 1.5 on a 101×50 drawable gives 151.5 → 152 and 75.0 → 75.
        val dstHeight = (multiplier * height).roundToInt()

        // Draw the drawable into the bitmap.
        val bitmap = Bitmap.createBitmap(dstWidth, dstHeight, config.sanitizeConfig())
        // getBounds() returns the drawable's own Rect, which setBounds changes in place, so the
        // four edges are copied out before it.
        val oldBounds = mutableDrawable.bounds
        val oldLeft = oldBounds.left
        val oldTop = oldBounds.top
        val oldRight = oldBounds.right
        val oldBottom = oldBounds.bottom
        // Because of mutate() above, this bounds change stays off drawables that share constant
        // state. The old bounds are restored after drawing.
        mutableDrawable.setBounds(/* left = */ 0, /* top = */ 0, /* right = */ dstWidth, /* bottom = */ dstHeight)
        mutableDrawable.draw(Canvas(bitmap))
        mutableDrawable.setBounds(oldLeft, oldTop, oldRight, oldBottom)

        return bitmap
    }
}
