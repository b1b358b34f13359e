/*
 * Anti-aliased TextPaint with a given density that takes text decoration, shadow, color, style
 * token and brush settings. The decoration, shadow and brush setters ignore null and skip work
 * when the value equals the cached field. Colors, shaders and stroke settings go through
 * paintDelegate, which is built around this paint.
 */
package o

import android.graphics.Paint
import android.text.TextPaint

class StyledTextPaint(density: Float) : TextPaint(Paint.ANTI_ALIAS_FLAG) {

    init {
        this.density = density
    }

    val paintDelegate: PaintDelegate = AndroidPaintDelegate(this)
    private var textStyle = TextStyleParams.none()
    private var shadow = Shadow.none()
    private var brush: Brush? = null

    fun setTextStyle(style: TextStyleParams?) {
        style ?: return
        if (textStyle != style) {
            textStyle = style
            // A flag is on when OR-ing its mask into the style mask leaves that mask unchanged.
            // For example, with style mask 3 and underline mask 1, 1 or 3 == 3, so underline is
            // enabled.
            isUnderlineText = TextStyleParams.underline().mask or textStyle.mask == textStyle.mask
            isStrikeThruText = TextStyleParams.lineThrough().mask or textStyle.mask == textStyle.mask
        }
    }

    fun setShadow(shadow: Shadow?) {
        shadow ?: return
        if (this.shadow != shadow) {
            this.shadow = shadow
            // Returning to the none shadow removes the layer.
            if (this.shadow == Shadow.none()) {
                clearShadowLayer()
            } else {
                // A zero radius would remove the shadow layer
                val radius = this.shadow.blurRadius.takeIf { it != 0f }
                    ?: Float.MIN_VALUE
                val dx = PackedOffset.x(this.shadow.offset)
                val dy = PackedOffset.y(this.shadow.offset)
                // The color is converted to the default color space, and the upper 32 bits of the
                // packed result become the color int.
                val color = (PackedColor.convert(this.shadow.color, ColorSpaceCatalog.defaultSpace()) ushr 32).toInt()
                setShadowLayer(radius, dx, dy, color)
            }
        }
    }

    fun applyColor(color: Long) {
        // An unspecified color leaves both color and shader as they were.
        if (color != PackedColor.unspecified()) {
            paintDelegate.setColor(color)
            paintDelegate.setShader(null)
        }
    }

    fun applyStyle(token: StyleToken?, size: Long, alpha: Float) {
        // A NaN alpha keeps the delegate's current alpha; other values are clamped, so 1.4 becomes
        // 1. A null token clears the shader.
        when (token) {
            is SolidColorToken -> {
                if (token.color != PackedColor.unspecified()) {
                    token.applyTo(
                            size,
                            paintDelegate,
                            if (alpha.isNaN()) paintDelegate.getAlpha() else alpha.coerceIn(0f, 1f)
                    )
                }
            }
            is ShaderToken -> {
                if (size != DimensionSource.unspecified()) {
                    token.applyTo(
                            size,
                            paintDelegate,
                            if (alpha.isNaN()) paintDelegate.getAlpha() else alpha.coerceIn(0f, 1f)
                    )
                }
            }
            null -> {
                paintDelegate.setShader(null)
            }
        }
    }

    fun setBrush(brush: Brush?) {
        brush ?: return
        if (this.brush != brush) {
            this.brush = brush
            // A brush that is neither FillStyle nor a StrokeBrush is cached but changes nothing.
            if (this.brush == FillStyle) {
                paintDelegate.setStyle(PaintStyle.fill())
            } else if (this.brush is StrokeBrush) {
                val stroke = this.brush as StrokeBrush
                paintDelegate.setStyle(PaintStyle.stroke())
                paintDelegate.setStrokeWidth(stroke.width)
                paintDelegate.setStrokeMiter(stroke.miter)
                paintDelegate.setStrokeJoin(stroke.join)
                paintDelegate.setStrokeCap(stroke.cap)
                paintDelegate.setPathEffect(stroke.pathEffect)
            }
        }
    }
}
