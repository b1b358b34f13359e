/*
 * Supplies a singleton ItemsLayoutInfo for a layout with no content: every offset, count and
 * spacing is zero, and the visible items are always one shared empty list.
 */
package common

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.unit.IntSize

internal object EmptyItemsLayoutInfo : ItemsLayoutInfo {

    /**
     * Kept in a field so every visibleItems call returns this same list.
     */
    private val emptyList = emptyList<ItemInfo>()

    init {
        IntSize.Companion
        IntSize.Zero
        Orientation.Vertical
    }

    override fun startOffset(): Int {
        return 0
    }

    override fun endOffset(): Int {
        return 0
    }

    override fun visibleItems(): List<ItemInfo> {
        return emptyList
    }

    override fun itemsCount(): Int {
        return 0
    }

    override fun itemSpacing(): Int {
        return 0
    }
}
