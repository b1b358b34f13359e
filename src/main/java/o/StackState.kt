package o

/** The state of a stack: its pending action, size, entries and counter. */
interface StackState {
    fun performPendingAction()

    fun stackSize(): Int

    fun hasEntries(): Boolean

    fun counterValue(): Int

    fun lastEntryId(): Int
}
