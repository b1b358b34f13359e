/*
 * Maps an index to `$content` applied to the string at that index in `$details`; an out-of-range
 * index throws.
 */
package com.prirero.android.offline.sessiondetails

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class SessionDetailsIndexedItem(
        private val `$content`: Function1<String, Any?>,
        private val `$details`: List<String>
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = item(index)

    fun item(index: Int): Any? = `$content`(`$details`[index])
}
