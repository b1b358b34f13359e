/*
 * Text span that applies a fixed Typeface both when measuring and when drawing, so laid-out widths
 * match the rendered glyphs.
 */
package o

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

public class TypefaceSpan constructor(
    private val typeface: Typeface
) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = typeface
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}
