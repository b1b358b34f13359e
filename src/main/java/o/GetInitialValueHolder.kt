package o

/**
 * An entry DefaultComposerComparator4 orders by priority.
 */
interface GetInitialValueHolder {
    val priority: Int
}
