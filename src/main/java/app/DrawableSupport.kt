package app

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper

private val mainHandler = lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }

fun getMainHandler(): Handler = mainHandler.value

/**
 * Packs the drawable's intrinsic width and height into a size, or returns
 * [DimensionSource.Unspecified] when either of them is negative.
 */
fun Drawable.packedIntrinsicSize(): DimensionSource {
    val width: Int
    val height: Int
    // Drawables report -1 when they have no intrinsic size.
    if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
        width = intrinsicWidth
        height = intrinsicHeight
    } else {
        return DimensionSource.Unspecified
    }
    // Width float bits go in the upper 32 bits and height in the lower; the mask stops height from
    // spilling into the upper half.
    return DimensionSource((width.toFloat().toBits().toLong() shl 32) or
        (height.toFloat().toBits().toLong() and 0xFFFFFFFFL))
}
