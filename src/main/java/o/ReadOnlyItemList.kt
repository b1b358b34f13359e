package o

/**
 * Read-only list of item builders that delegates to a backing list.
 */
class ReadOnlyItemList private constructor(private val items: List<ItemBuilder>) : List<ReadOnlyItemList.ItemBuilder> by items {

    /**
     * The only public constructor, so the backing list is always a new BindingItemList.
     */
    constructor() : this(BindingItemList())

    interface ItemBuilder {
        fun build(): Any
        fun order(): Int
    }
}
