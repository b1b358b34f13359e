/*
 * Answers StackState queries from a StackStore, reading each value fresh at call time rather than
 * caching it.
 */
package o

public class StackStateReader(
    private val source: StackStore
) : StackState {
    override fun performPendingAction() {
        source.pendingAction.current()?.perform()
    }

    override fun stackSize(): Int {
        return source.stack.current().size()
    }

    override fun hasEntries(): Boolean {
        return !source.stack.current().entries().isEmpty()
    }

    override fun counterValue(): Int {
        return source.counterState.holder.current().value
    }

    override fun lastEntryId(): Int {
        // Throws when there are no entries, so callers need hasEntries() to be true first.
        return source.stack.current().entries().last().id()
    }
}
