package o

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing

/**
 * A cubic Bezier easing from (0, 0) to (1, 1) with control points (x1, 0) and (x2, 1).
 */
class CurveEasing(x1: Float, x2: Float) : Easing by CubicBezierEasing(x1, 0f, x2, 1f)
