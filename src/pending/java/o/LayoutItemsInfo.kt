/*
 * Bundles the values produced by one list layout pass and answers ListLayoutInfo queries straight
 * from the constructor arguments. Every TransformResult member is delegated to the supplied
 * transformResult.
 */
package o

import androidx.compose.foundation.gestures.Orientation

/**
 * The by clause forwards TransformResult calls, so the overrides below only return stored values
 * unchanged.
 */
class LayoutItemsInfo(@JvmField val builder: MeasuredListItem?, @JvmField val firstVisibleItemIndex: Int, @JvmField val reverseLayout: Boolean, @JvmField val mainAxisSpacing: Float, private val transformResult: TransformResult, private val visibleItems: List<ListItemInfo>, private val viewportStartOffset: Int, private val viewportEndOffset: Int, @JvmField val totalItemsCount: Int, private val canScrollForward: Boolean, private val orientation: Orientation, private val beforeContentPadding: Int, private val afterContentPadding: Int) : ListLayoutInfo, TransformResult by transformResult {
    override fun visibleItemsInfo() = visibleItems
    override fun viewportStart() = viewportStartOffset
    override fun viewportEnd() = viewportEndOffset
    override fun itemsCount() = totalItemsCount
    override fun contentPaddingBefore() = beforeContentPadding
}
