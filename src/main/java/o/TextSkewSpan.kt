/*
 * Adds a fixed amount to the paint's textSkewX, so overlapping spans stack their skews.
 */
package o

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TextSkewSpan(private val skew: Float) : MetricAffectingSpan() {
    override fun updateDrawState(p: TextPaint) {
        p.textSkewX += skew
    }

    /**
     * Mirrors updateDrawState so that text is measured with the same skewed paint it is drawn
     * with.
     */
    override fun updateMeasureState(p: TextPaint) {
        p.textSkewX += skew
    }
}
