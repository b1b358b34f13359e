/*
 * Maps a list index to the content type computed for that item.
 */
package com.prirero.android.attendancescanner.ui

class SearchListItemsDefault3<T>(private val contentType: (T) -> Any?, private val items: List<T>) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? = contentType(items[index])
}
