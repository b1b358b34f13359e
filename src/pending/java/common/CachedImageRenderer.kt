/*
 * Draws caller content into an offscreen painter that is reused across calls, then composites that
 * result into another target. draw must run before drawInto, which fails otherwise. draw also
 * records drawSize, which drawInto reads. During draw, the four parameters of the shared drawScope
 * are swapped for this call's density, layout direction, canvas and packed size, and then
 * restored.
 */
package common

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.LayoutDirection
import o.VarHandleAccessMode
import o.fork
import o.ge
import o.gk
import o.hc
import androidx.compose.ui.graphics.ImageBitmap
import o.i1
import o.i7
import o.im
import o.xd
import o.y9

class CachedImageRenderer {
    private var painter: ImageBitmap? = null
    private var canvas: i7? = null
    private var density: y9? = null
    private var layoutDirection: LayoutDirection = LayoutDirection.Ltr
    private var drawSize: Long = xd.ProtoBufTypeBuilder.ProtoBufTypeBuilder()
    private val drawScope = VarHandleAccessMode()

    fun draw(
        size: Long,
        density: y9,
        layoutDirection: LayoutDirection,
        block: im.() -> Unit
    ) {
        this.density = density
        this.layoutDirection = layoutDirection
        var painter = painter
        var canvas = canvas
        // A new painter and canvas are made on the first call, or when either value taken from
        // size is larger than what the current painter reports. Equal or smaller sizes reuse the
        // existing pair.
        if (painter == null || canvas == null ||
            xd.BuiltInFictitiousFunctionClassFactory(size) > painter.ProtoBufTypeBuilder() ||
            xd.ProtoBufTypeBuilder(size) > painter.findIgnoreUnknownProperties()
        ) {
            painter = hc.native_onBookmarkMouseUpEvent(
                xd.BuiltInFictitiousFunctionClassFactory(size),
                xd.ProtoBufTypeBuilder(size),
                0,
                false,
                null,
                28
            )
            canvas = gk.BuiltInFictitiousFunctionClassFactory(painter)
            this.painter = painter
            this.canvas = canvas
        }

        drawSize = size
        // Example: width 100f and height 50f have the bits 0x42C80000 and 0x42480000, which pack
        // to 0x42C8000042480000. The mask stops a negative height bit pattern from filling the
        // upper half.
        val width = xd.BuiltInFictitiousFunctionClassFactory(size).toFloat()
        val height = xd.ProtoBufTypeBuilder(size).toFloat()
        // Width in the high 32 bits, height in the low 32 bits
        val packedSize = ge.ProtoBufTypeBuilder(
            (height.toBits().toLong() and 0xffffffffL) or (width.toBits().toLong() shl 32)
        )
        val params = drawScope.BuiltInFictitiousFunctionClassFactory
        // The previous values are saved so that earlier users of drawScope get their state back
        // after this call.
        val previousDensity = params.ProtoBufTypeBuilder
        val previousLayoutDirection = params.BuiltInFictitiousFunctionClassFactory
        val previousCanvas = params.native_onBookmarkMouseUpEvent
        val previousSize = params.findIgnoreUnknownProperties_3
        params.ProtoBufTypeBuilder = density
        params.BuiltInFictitiousFunctionClassFactory = layoutDirection
        params.native_onBookmarkMouseUpEvent = canvas
        params.findIgnoreUnknownProperties_3 = packedSize
        // This call pairs with canvas.ProtoBufTypeBuilder() after the block, so both must stay
        // around the drawing.
        canvas.BuiltInFictitiousFunctionClassFactory()
        im.ProtoBufTypeBuilder(
            drawScope,
            fork.BuiltInFictitiousFunctionClassFactory.findIgnoreUnknownProperties(),
            0L,
            0L,
            0.0f,
            null,
            null,
            i1.effectTypeIsVoIP.BuiltInFictitiousFunctionClassFactory(),
            62
        )
        // The block runs with drawScope as its receiver, so it draws onto the canvas installed
        // just above.
        drawScope.block()
        canvas.ProtoBufTypeBuilder()
        // Put back the draw parameters that were set before this call
        val restoredParams = drawScope.BuiltInFictitiousFunctionClassFactory
        restoredParams.ProtoBufTypeBuilder = previousDensity
        restoredParams.BuiltInFictitiousFunctionClassFactory = previousLayoutDirection
        restoredParams.native_onBookmarkMouseUpEvent = previousCanvas
        restoredParams.findIgnoreUnknownProperties_3 = previousSize
        painter.native_onBookmarkMouseUpEvent()
    }

    fun drawInto(target: im, alpha: Float, filter: ColorFilter?) {
        // Throws IllegalStateException with this message if draw has never run.
        val painter = checkNotNull(painter) {
            "drawCachedImage must be invoked first before attempting to draw the result" +
                " into another destination"
        }
        // Passes drawSize from the last draw rather than a size taken from painter, which can be
        // larger after reuse.
        im.BuiltInFictitiousFunctionClassFactory(
            target,
            painter,
            0L,
            drawSize,
            0L,
            0L,
            alpha,
            null,
            filter,
            0,
            0,
            858
        )
    }
}
