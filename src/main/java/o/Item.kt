package o

/** An item of a ListConfig. */
interface Item
