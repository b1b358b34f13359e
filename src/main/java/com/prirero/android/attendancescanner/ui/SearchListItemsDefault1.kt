/*
 * Function that accepts any item and always returns null.
 */
package com.prirero.android.attendancescanner.ui

object SearchListItemsDefault1 : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
