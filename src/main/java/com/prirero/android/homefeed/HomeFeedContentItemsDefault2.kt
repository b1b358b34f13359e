/*
 * Applies the given function to the list item at a boxed index; the index is cast to Number and
 * converted to Int.
 */
package com.prirero.android.homefeed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class HomeFeedContentItemsDefault2(
    private val function: Function1<Any?, Any?>,
    private val list: List<Any?>,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? = mapItem(index = (index as Number).toInt())
    fun mapItem(index: Int): Any? =
        function.invoke(list[index])
}
