package com.prirero.android.bottombar

import kotlin.comparisons.compareValues

/**
 * Compares the navigation bar indexes of two menu items, ordering items with no navigation bar index last.
 */
class NavBarIndexComparator<T> : Comparator<Any?> {
    override fun compare(m1: Any?, m2: Any?): Int {
        // Both arguments must be maps, or the cast throws. A missing or non-Int index counts as
        // Int.MAX_VALUE, so it sorts last.
        val index1 = (m1 as Map<*, *>)["nav_bar_index"] as? Int ?: Int.MAX_VALUE
        val index2 = (m2 as Map<*, *>)["nav_bar_index"] as? Int ?: Int.MAX_VALUE
        return compareValues(index1, index2)
    }
}
