/*
 * Edit command that ends any composition in an editing buffer; it holds no state, so all instances
 * compare equal.
 */
package o

/** Clears the current composition. */
class FinishComposingTextCommand : EditCommand {
    override fun hashCode(): Int = this::class.hashCode()

    override fun equals(other: Any?): Boolean {
        return other is FinishComposingTextCommand
    }

    override fun apply(buffer: EditingBuffer) {
        // Both bounds at -1 mark no composition.
        buffer.compositionStart = -1
        buffer.compositionEnd = -1
    }

    override fun toString(): String = "FinishComposingTextCommand()"
}
