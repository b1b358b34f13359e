/*
 * Places a popup for a text selection handle. The anchor is moved by the layout's top-left corner,
 * and its x is then moved left by the full container width for TopRight or by half of it for
 * TopMiddle. sourceOffset and layoutDirection are not read.
 */
package o

import androidx.compose.foundation.text.selection.HandleReferencePoint
import androidx.compose.ui.unit.LayoutDirection

class HandlePositionProvider(private val point: HandleReferencePoint, private val anchorOffset: Long) : PopupPositioner {

    // Offsets are packed with x in the high and y in the low 32 bits.
    override fun calculatePosition(layout: IntBounds, sourceOffset: Long, layoutDirection: LayoutDirection, containerSize: Long): Long {
        // With anchor (10, 20), layout left 100 and top 50, and width 40, the results are TopLeft
        // (110, 70), TopRight (70, 70) and TopMiddle (90, 70); an odd width of 41 halves to 20.
        return when (this.point) {
            // Masking y to its low 32 bits keeps a negative y from overwriting the x held in the
            // high half.
            HandleReferencePoint.TopLeft -> PackedIntOffset.create(((PackedIntOffset.getX(this.anchorOffset) + layout.left).toLong() shl 32) or ((PackedIntOffset.getY(this.anchorOffset) + layout.top).toLong() and 0xffffffffL))
            HandleReferencePoint.TopRight -> PackedIntOffset.create(((PackedIntOffset.getX(this.anchorOffset) + layout.left - PackedIntSize.getWidth(containerSize)).toLong() shl 32) or ((PackedIntOffset.getY(this.anchorOffset) + layout.top).toLong() and 0xffffffffL))
            HandleReferencePoint.TopMiddle -> PackedIntOffset.create(((PackedIntOffset.getX(this.anchorOffset) + layout.left - PackedIntSize.getWidth(containerSize) / 2).toLong() shl 32) or ((PackedIntOffset.getY(this.anchorOffset) + layout.top).toLong() and 0xffffffffL))
        }
    }
}
