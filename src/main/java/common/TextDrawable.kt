/*
 * Draws a circle that fills the smaller side of its bounds and centres the text on it, sizing the
 * text from the radius. Builder collects the typeface, text colour and optional intrinsic size and
 * passes them to the private constructor.
 */
package common

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable

/** Text (e.g. initials) centred on a filled circle of one colour. Made through [builder]. */
class TextDrawable private constructor(
    private val text: String,
    color: Int,
    typeface: Typeface,
    textColor: Int = Color.WHITE,
    private val width: Int = -1,
    private val height: Int = -1
) : Drawable() {

    private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = textColor
        this.typeface = typeface
        textAlign = Paint.Align.CENTER
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        // Half the smaller side: bounds of 100 by 60 give a radius of 30.
        val radius = minOf(b.width(), b.height()) / 2f
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), radius, fill)
        // Set on each draw, so resizing takes effect; a radius of 30 gives a text size of 24.
        textPaint.textSize = radius * 0.8f
        // ascent is negative and descent positive, so subtracting half their sum lowers the
        // baseline until the glyphs' middle sits on the centre.
        val baseline = b.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text, b.exactCenterX(), baseline, textPaint)
    }

    override fun setAlpha(alpha: Int) {
        fill.alpha = alpha
        textPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // Only the circle is filtered; the text keeps its colour.
        fill.colorFilter = colorFilter
    }

    /**
     * Translucent, because the corners outside the circle stay undrawn.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getIntrinsicWidth(): Int = width

    override fun getIntrinsicHeight(): Int = height

    class Builder {
        private var typeface: Typeface = Typeface.DEFAULT
        private var textColor: Int = Color.WHITE
        private var width: Int = -1
        private var height: Int = -1

        constructor()

        /** The shape is always round here (round() and build() give the round drawable), so [shape] is not kept. */
        constructor(shape: Int) : this()

        fun beginConfig(): Builder = this

        fun fontFamily(typeface: Typeface): Builder = apply { this.typeface = typeface }

        /**
         * Builds on the typeface set so far, so call it after fontFamily; a later fontFamily drops
         * the bold.
         */
        fun bold(): Builder = apply { typeface = Typeface.create(typeface, Typeface.BOLD) }

        fun textColor(color: Int): Builder = apply { textColor = color }

        /** The drawable's intrinsic width in pixels (-1: none, it fills its bounds). */
        fun width(width: Int): Builder = apply { this.width = width }

        fun height(height: Int): Builder = apply { this.height = height }

        fun endConfig(): Builder = this

        /** The shape is a circle; the only one this drawable draws. */
        fun round(): Builder = this

        fun build(text: String, color: Int): TextDrawable = buildRound(text, color)

        /**
         * Copies the builder's current settings, so later changes to the builder leave drawables
         * already built unchanged.
         */
        fun buildRound(text: String, color: Int): TextDrawable = TextDrawable(text, color, typeface, textColor, width, height)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
