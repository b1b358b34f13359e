/*
 * Supplies two Compose easings; standard() returns the one shared library object.
 */
package app

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

/**
 * The Material easing curves AnimationSequence tweens with.
 */
internal object Easings {
    fun standard(): Easing = FastOutSlowInEasing

    /**
     * Allocates a new CubicBezierEasing on every call.
     */
    fun emphasized(): Easing = CubicBezierEasing(0.2f, 0f, 0f, 1f)
}
