package o

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import coil.size.Scale
import kotlin.math.roundToInt

/**
 * A [Transformation] that creates corners of a requested radius when drawing the source [Bitmap].
 *
 * @param topLeft The desired top left corner radius in pixels. Must be greater than or equal to 0.
 * @param topRight The desired top right corner radius in pixels. Must be greater than or equal to 0.
 * @param bottomLeft The desired bottom left corner radius in pixels. Must be greater than or equal to 0.
 * @param bottomRight The desired bottom right corner radius in pixels. Must be greater than or equal to 0.
 */
class RoundedCornersTransformation(
        private val topLeft: Float = 0f,
        private val topRight: Float = 0f,
        private val bottomLeft: Float = 0f,
        private val bottomRight: Float = 0f
) : Transformation {

    init {
        require(topLeft >= 0 && topRight >= 0
                && bottomLeft >= 0 && bottomRight >= 0) {
            "All radii must be >= 0."
        }
    }

    /**
     * All four radii are part of the key, so instances with different radii get different cache
     * keys.
     */
    override val cacheKey = "${javaClass.name}-$topLeft,$topRight,$bottomLeft,$bottomRight"

    override suspend fun transform(
            input: Bitmap,
            size: Size
    ): Bitmap {
        // Anti-aliasing smooths the curved edges, and bitmap filtering smooths the scaled pixels.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        // Compute the output size.
        val (outputWidth, outputHeight) = if (size == Size.ORIGINAL) {
            input.width to input.height
        } else {
            val width = size.width
            val height = size.height
            if (width is Dimension.Pixels && height is Dimension.Pixels) {
                width.px to height.px
            } else {
                // Int.MIN_VALUE stands for a side with no pixel size, so the scale follows the
                // side that has one.
                val scale = DecodeUtils.computeSizeMultiplier(
                        input.width,
                        input.height,
                        if (width is Dimension.Pixels) width.px else Int.MIN_VALUE,
                        if (height is Dimension.Pixels) height.px else Int.MIN_VALUE,
                        Scale.FILL
                )
                (input.width * scale).roundToInt() to (input.height * scale).roundToInt()
            }
        }

        // Config can be null, and ARGB_8888 keeps an alpha channel for the transparent corners.
        val outputConfig = input.config ?: Bitmap.Config.ARGB_8888
        val output = Bitmap.createBitmap(outputWidth, outputHeight, outputConfig)

        // Explicitly clear the canvas to transparent.
        val canvas = Canvas(output)
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        // Draw the input bitmap onto the canvas.
        // Note: this scales the bitmap to fill the output size, centered.
        val scale = DecodeUtils.computeSizeMultiplier(
                input.width,
                input.height,
                outputWidth,
                outputHeight,
                Scale.FILL
        ).toFloat()
        // The scaled bitmap is centered, so any overflow is cropped evenly. At scale 1, a 100x50
        // input drawn into 50x50 gives dx = -25 and dy = 0, which cuts 25 px from each side.
        val dx = (outputWidth - input.width * scale) / 2
        val dy = (outputHeight - input.height * scale) / 2

        val matrix = Matrix().apply {
            setTranslate(dx, dy)
            // preScale applies the scale before the translation, so dx and dy are in output
            // pixels.
            preScale(scale, scale)
        }
        // CLAMP repeats edge pixels where rounding leaves the scaled bitmap short of the output
        // bounds.
        paint.shader = BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
            setLocalMatrix(matrix)
        }

        // Set the correct radius on each corner.
        val radius = floatArrayOf(
                topLeft, topLeft,
                topRight, topRight,
                bottomRight, bottomRight,
                bottomLeft, bottomLeft
        )

        val rectF = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        val path = Path().apply {
            // addRoundRect reads x/y radius pairs clockwise from the top-left, which is why
            // bottomRight comes before bottomLeft.
            addRoundRect(rectF, radius, Path.Direction.CW)
        }
        canvas.drawPath(path, paint)

        return output
    }

    override fun equals(other: Any?) = this === other ||
            other is RoundedCornersTransformation &&
            topLeft == other.topLeft &&
            topRight == other.topRight &&
            bottomLeft == other.bottomLeft &&
            bottomRight == other.bottomRight

    /**
     * Combines the same four fields that equals compares.
     */
    override fun hashCode() = 31 * (31 * (31 * topLeft.hashCode() + topRight.hashCode()) + bottomLeft.hashCode()) + bottomRight.hashCode()
}
