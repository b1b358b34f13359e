package o

/**
 * The slot table a deferred composer change works on: values stored by slot index within groups.
 */
interface SlotTable {
    /** Removes the given value from the table. */
    fun removeValue(value: Any?)

    /** Stores [value] at [index] and returns the value it replaced. */
    fun setSlot(index: Int, value: Any?): Any?

    /** The value stored at [index] of [group]. */
    fun get(group: Int, index: Int): Any?
}
