package o

/** A list of items, such as the pages of a PageWindow. */
class ItemList<T>(val items: List<T>)
