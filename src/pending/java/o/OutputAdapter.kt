/*
 * Adapts values for image loading: reuses or builds a ResourcePainter, maps content scales to coil
 * Scale, clamps sizes to descriptor bounds and packs float sizes into PixelSize.
 */
package o

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import coil.size.Scale
import kotlin.math.roundToInt
import kotlin.ranges.coerceIn

/**
 * Built once at load time and returned by every unspecifiedSize() call.
 */
private val unspecifiedSize = DoubleDescriptors.Companion.pack(0, 0)

@Composable
fun rememberResourcePainter(value: Any?): ResourcePainter {
    // A ResourcePainter argument is returned unchanged, skipping the builder and context lookup.
    if (value is ResourcePainter) return value

    val builder = ResourcePainter.Builder(LocalContext.current).apply {
        source(value)
    }

    return builder.build()
}

internal fun ContentScale2.contentScaleOf() = when(this) {
    // Both fit scales map to FIT; every other scale falls back to FILL.
    ContentScale2.fitScale(),
    ContentScale2.fitInsideScale() -> Scale.FIT
    else -> Scale.FILL
}

internal fun clampWidth(size:DoubleDescriptors, w:Float) =
    w.coerceIn(size.minWidth, size.maxWidth)

internal fun clampHeight(size:DoubleDescriptors, h:Float) =
    h.coerceIn(size.minHeight, size.maxHeight)


// Width goes into the high 32 bits, height into the low 32 bits.
internal fun roundToIntSize(size:FloatSize) =
    PixelSize(
        (size.width.roundToInt().toLong() shl 32) or
            (size.height.roundToInt().toLong() and 0xffffffffL)
    )


internal fun unspecifiedSize() = unspecifiedSize
