package common

/**
 * What a laid-out list of items shows: its start and end offsets, the visible items, how many
 * items there are and the spacing between them (EmptyItemsLayoutInfo is the empty one).
 */
internal interface ItemsLayoutInfo {
    fun startOffset(): Int

    fun endOffset(): Int

    fun visibleItems(): List<ItemInfo>

    fun itemsCount(): Int

    fun itemSpacing(): Int
}
