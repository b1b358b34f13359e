/*
 * Accepts items whose is_in_nav_bar is exactly true and whose nav_bar_index is non-null.
 */
package com.prirero.android.bottombar

object IsInNavBarFilter : (Map<String, Any?>) -> Boolean {
    override fun invoke(item: Map<String, Any?>): Boolean {
        return item["is_in_nav_bar"] == true && item["nav_bar_index"] != null
    }
}
