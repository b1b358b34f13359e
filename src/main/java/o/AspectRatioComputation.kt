/*
 * Yields the loaded image's intrinsic width over height, or 1 when the painter's state isn't
 * Success.
 */
package o

import coil.compose.AsyncImagePainter

internal class AspectRatioComputation(
    private val method: AsyncImagePainter
) : () -> Float {
    override fun invoke(): Float {
        return (method.state as? AsyncImagePainter.State.Success)
            ?.let { it.painter.intrinsicSize.width / it.painter.intrinsicSize.height }
            ?: 1f
    }
}
