package com.prirero.android.homefeed

import coil.compose.AsyncImagePainter as RemoteImagePainter
import kotlin.math.max
import kotlin.math.min

internal class ParallaxMaxHeight(
    private val painter: RemoteImagePainter,
    private val screenWidthDp: Int
) : () -> Float? {
    /**
     * Returns null until the image has loaded, and callers then use 45.
     */
    override fun invoke(): Float? {
        val value = painter.state
        (value as? RemoteImagePainter.State.Success)?.let {
            val intrinsicSize = it.painter.intrinsicSize
            val aspectRatio = intrinsicSize.height / intrinsicSize.width
            // With width 360 and a 2:1 image, 0.5 × 360 = 180, which is capped at 360 / 2.15 ≈
            // 167.4.
            val value = screenWidthDp.toFloat()
            // keeps the image ratio, capped at a share of the screen width and never below 45
            return max(min(aspectRatio * value, value / 2.15f), 45.0f)
        }
        return null
    }
}
