package o

/**
 * The list a ReadOnlyItemList starts from: empty until items are bound into it.
 */
class BindingItemList : ArrayList<ReadOnlyItemList.ItemBuilder>()
