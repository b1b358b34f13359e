/*
 * Returns an item's Int nav_bar_index, or Int.MAX_VALUE when it is absent or not an Int.
 */
package com.prirero.android.bottombar

object NavBarIndexMapper : (Map<String, Any?>) -> Int {
    override fun invoke(item: Map<String, Any?>): Int {
        return item["nav_bar_index"] as? Int ?: Int.MAX_VALUE
    }
}
