/*
 * Turns a source and destination size into either a power-of-two decode subsample factor or an
 * exact scale ratio, where Scale.FILL makes the image cover the destination and Scale.FIT keeps it
 * inside.
 */
package common

import coil.size.Scale
import kotlin.jvm.JvmStatic
import kotlin.math.max
import kotlin.math.min

object ImageScaleUtils {

    @JvmStatic
    fun calculateInSampleSize(
            srcWidth: Int,
            srcHeight: Int,
            dstWidth: Int,
            dstHeight: Int,
            scale: Scale
    ): Int {

        // Integer division and highestOneBit round each ratio down to a power of two, so 1000/300
        // gives 3 and then 2; a source smaller than the destination gives 0, which coerceAtLeast
        // lifts to 1; a zero destination size throws ArithmeticException.
        val widthInSampleSize = Integer.highestOneBit(srcWidth / dstWidth)
        val heightInSampleSize = Integer.highestOneBit(srcHeight / dstHeight)

        val inSampleSize = when (scale) {
            Scale.FILL -> min(widthInSampleSize, heightInSampleSize)
            Scale.FIT -> max(widthInSampleSize, heightInSampleSize)
        }

        return inSampleSize.coerceAtLeast(1)
    }

    @JvmStatic
    fun computeScale(
            srcWidth: Int,
            srcHeight: Int,
            dstWidth: Int,
            dstHeight: Int,
            scale: Scale
    ): Double {

        // For a 200x100 source and a 100x100 destination the ratios are 0.5 and 1.0, so FILL
        // returns 1.0 and FIT returns 0.5.
        val widthPercent = dstWidth / srcWidth.toDouble()
        val heightPercent = dstHeight / srcHeight.toDouble()

        return when (scale) {
            Scale.FILL -> max(widthPercent, heightPercent)
            Scale.FIT -> min(widthPercent, heightPercent)
        }
    }

    @JvmStatic
    fun computeScaleDouble(
            srcWidth: Double,
            srcHeight: Double,
            dstWidth: Double,
            dstHeight: Double,
            scale: Scale
    ): Double {

        val widthPercent = dstWidth / srcWidth
        val heightPercent = dstHeight / srcHeight

        return when (scale) {
            Scale.FILL -> max(widthPercent, heightPercent)
            Scale.FIT -> min(widthPercent, heightPercent)
        }
    }
}
