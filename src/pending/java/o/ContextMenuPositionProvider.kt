/*
 * Places a popup menu next to an anchor rectangle inside a window. Each axis tries an ordered list
 * of candidate coordinates and takes the first one that keeps the popup's full size within bounds.
 * The horizontal preference order follows the layout direction, and vertically the popup keeps a
 * density-derived margin from the top and bottom edges. The chosen rectangle is reported through
 * onPositionCalculated, together with the anchor, before the offset is returned.
 */
package o

import androidx.compose.ui.unit.LayoutDirection

internal class ContextMenuPositionProvider(
    val offset: DpOffset,
    val density: Density,
    val onPositionCalculated: (IntRect, IntRect) -> Unit
) : PositionProvider {
    /**
     * Returns the first candidate where the popup starts at or after 0 and ends at or before the
     * window width, or null when none fit.
     */
    private fun calculateHorizontalPosition(
        windowSize: IntSize,
        popupContentSize: IntSize,
        direction: LayoutDirection,
        rtlPositions: Sequence<Int>,
        ltrPositions: Sequence<Int>
    ): Int? {
        val positions = if (direction == LayoutDirection.Ltr) ltrPositions else rtlPositions
        for (position in positions) {
            if (position >= 0 &&
                position + popupContentSize.width <= windowSize.width
            ) {
                return position
            }
        }
        return null
    }

    /**
     * Works like the horizontal search, but the margin narrows the allowed range: with a window
     * height of 800, a margin of 16 and a popup height of 200, only starts from 16 to 584 fit.
     */
    private fun calculateVerticalPosition(
        windowSize: IntSize,
        popupContentSize: IntSize,
        verticalMargin: Int,
        positions: Sequence<Int>
    ): Int? {
        for (position in positions) {
            if (position >= verticalMargin &&
                position + popupContentSize.height <= windowSize.height - verticalMargin
            ) {
                return position
            }
        }
        return null
    }

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        direction: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        // The Dp margins and offsets are converted to whole pixels with the provider's density, so
        // the same offset gives more pixels on a denser screen.
        val verticalMargin = with(this.density) { ContentMargins.vertical().roundToPx() }
        val horizontalMargin = with(this.density) { this@ContextMenuPositionProvider.offset.x.roundToPx() }
        val anchorOffsetY = with(this.density) { this@ContextMenuPositionProvider.offset.y.roundToPx() }

        // Example: an anchor spanning 100..300 with a horizontal margin of 8 and a popup width of
        // 150 gives leftStart 108 and rightStart 142.
        val leftStart = anchorBounds.left + horizontalMargin
        val rightStart = anchorBounds.right - horizontalMargin - popupContentSize.width
        val outsideEnd = windowSize.width - popupContentSize.width

        // When no candidate fits, for example when the popup is wider than the window, the result
        // falls back to rightStart.
        val horizontalPosition = calculateHorizontalPosition(
            windowSize = windowSize,
            popupContentSize = popupContentSize,
            rtlPositions = sequenceOf(
                rightStart, // aligned to the anchor's right edge
                leftStart, // aligned to the anchor's left edge
                if (anchorBounds.right > windowSize.width) outsideEnd else 0 // window side
            ),
            ltrPositions = sequenceOf(
                leftStart, // aligned to the anchor's left edge
                rightStart, // aligned to the anchor's right edge
                if (anchorBounds.left < 0) 0 else outsideEnd // window side
            ),
            direction = direction
        ) ?: rightStart

        // Vertical candidates are tried in this order: below the anchor but never above the top
        // margin, fully above the anchor, centred on the anchor's top edge, and flush with the
        // bottom margin. If none fit, the above-anchor position is used.
        val appearAboveY = anchorBounds.top - anchorOffsetY - popupContentSize.height
        val verticalPosition = calculateVerticalPosition(
            windowSize = windowSize,
            popupContentSize = popupContentSize,
            verticalMargin = verticalMargin,
            positions = sequenceOf(
                (anchorBounds.bottom + anchorOffsetY).coerceAtLeast(verticalMargin),
                appearAboveY,
                anchorBounds.top - popupContentSize.height / 2,
                windowSize.height - popupContentSize.height - verticalMargin
            )
        ) ?: appearAboveY

        // The anchor and the final popup rectangle are reported on every call, before the offset
        // is returned.
        onPositionCalculated(
            anchorBounds,
            IntRect(
                horizontalPosition,
                verticalPosition,
                horizontalPosition + popupContentSize.width,
                verticalPosition + popupContentSize.height
            )
        )

        return IntOffset(horizontalPosition, verticalPosition)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContextMenuPositionProvider) return false
        if (offset != other.offset) return false
        if (density != other.density) return false
        if (onPositionCalculated != other.onPositionCalculated) return false
        return true
    }

    override fun hashCode(): Int =
        (offset.hashCode() * 31 + density.hashCode()) * 31 + onPositionCalculated.hashCode()

    override fun toString(): String =
        "UniversalCaptureFragmentonCreateView11onBackPressed12(ProtoBufTypeBuilder=$offset, native_onBookmarkMouseUpEvent=$density, effectTypeIsVoIP=$onPositionCalculated)"
}
