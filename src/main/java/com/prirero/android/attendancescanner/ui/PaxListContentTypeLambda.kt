/*
 * Turns a per-item content-type function into an index-based one by looking up the item at that
 * index in items.
 */
package com.prirero.android.attendancescanner.ui

class PaxListContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * An index outside items throws.
     */
    override fun invoke(index: Int) = contentType(items[index])
}
