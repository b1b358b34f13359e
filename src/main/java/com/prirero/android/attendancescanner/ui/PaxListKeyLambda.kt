/*
 * Turns a per-item key function into an index-based one by looking up items[index].
 */
package com.prirero.android.attendancescanner.ui

class PaxListKeyLambda(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
