/*
 * Animates a view's height from its current height to a target over one second, slowing towards
 * the end. Each frame writes the layout height and requests a new layout.
 */
package o

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

object HeightAnimator {
    @JvmStatic
    fun animateHeight(v: View, height: Int) {
        val animator = ValueAnimator.ofInt(v.height, height).apply {
            addUpdateListener { valueAnimator ->
                v.layoutParams.height = valueAnimator.animatedValue as Int
                v.requestLayout()
            }
            interpolator = DecelerateInterpolator()
            duration = 1000

        }
        // The view is made visible before the start, so a collapsed view shows while it grows.
        v.visibility = View.VISIBLE
        animator.start()
    }
}
