/*
 * Maps a list index to the key computed for that item.
 */
package com.prirero.android.attendancescanner.ui

class SearchListItemsDefault2<T>(private val key: (T) -> Any, private val items: List<T>) : (Int) -> Any {
    override operator fun invoke(index: Int): Any = key(items[index])
}
