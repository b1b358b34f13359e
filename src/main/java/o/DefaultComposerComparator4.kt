/*
 * Orders items by priority after casting each to GetInitialValueHolder, so other types fail the
 * cast.
 */
package o

import kotlin.comparisons.compareValues

class DefaultComposerComparator4<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int {
        return compareValues((a as GetInitialValueHolder).priority, (b as GetInitialValueHolder).priority)
    }
}
