/*
 * A text span that switches the paint between filled and stroked drawing. On each updateDrawState
 * it copies the StrokeStyle onto the paint's fields, and a null paint is ignored. As an
 * UpdateAppearance span, it changes how text is drawn but not how it is laid out.
 */
package o

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class StrokeSpan(private val style: StrokeStyle) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        if (paint != null) {
            when (val style = this.style) {
                // Fill changes only the paint style, and stroke width, join and cap keep whatever
                // values the paint already had.
                FillStyle -> {
                    paint.style = Paint.Style.FILL
                }
                is StrokeParams -> {
                    paint.style = Paint.Style.STROKE
                    paint.strokeWidth = style.width
                    paint.strokeMiter = style.miter
                    // Joins are matched by equality against newly created instances, and any join
                    // that matches none falls back to MITER.
                    paint.strokeJoin = when (style.joinType) {
                        Join.Miter() -> Paint.Join.MITER
                        Join.Round() -> Paint.Join.ROUND
                        Join.Bevel() -> Paint.Join.BEVEL
                        else -> Paint.Join.MITER
                    }
                    // Any cap outside the three listed falls back to BUTT.
                    paint.strokeCap = when (style.capType) {
                        Cap.Butt -> Paint.Cap.BUTT
                        Cap.Round -> Paint.Cap.ROUND
                        Cap.Square -> Paint.Cap.SQUARE
                        else -> Paint.Cap.BUTT
                    }
                    // A null spec clears the path effect. A non-null spec must be a
                    // NativePathEffect, otherwise the cast throws ClassCastException.
                    paint.pathEffect = style.pathEffectSpec?.let { (it as NativePathEffect).effect }
                }
            }
        }
    }
}
