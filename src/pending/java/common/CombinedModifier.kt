/*
 * Joins two modifiers into one, with outer's elements coming before inner's when they are folded
 * and checked.
 */
package common

class CombinedModifier(
    val outer: Modifier,
    val inner: Modifier
) : Modifier {

    /**
     * Outer's fold result becomes inner's starting value.
     */
    override fun <R> fold(
        initial: R,
        operation: (R, Modifier.Element) -> R
    ): R =
        inner.fold(
            outer.fold(initial, operation),
            operation
        )

    override fun all(predicate: (Modifier.Element) -> Boolean): Boolean =
        outer.all(predicate) && inner.all(predicate)

    override fun equals(other: Any?): Boolean =
        other is CombinedModifier &&
            outer == other.outer &&
            inner == other.inner

    /**
     * Swapping outer and inner usually changes the hash.
     */
    override fun hashCode(): Int =
        outer.hashCode() + 31 * inner.hashCode()

    /**
     * Elements a then b print "[a, b]", and no elements print "[]".
     */
    override fun toString(): String =
        "[" +
            fold("") { acc, element ->
                if (acc.isEmpty()) element.toString() else "$acc, $element"
            } +
            "]"
}
