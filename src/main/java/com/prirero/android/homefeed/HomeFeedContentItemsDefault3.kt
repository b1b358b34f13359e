/*
 * Maps a boxed index to function(list[index]); a non-Number index fails the cast and an
 * out-of-range index fails list access.
 */
package com.prirero.android.homefeed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class HomeFeedContentItemsDefault3(
    private val function: Function1<Any?, Any?>,
    private val list: List<Any?>,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? = mapItem(index = (index as Number).toInt())
    fun mapItem(index: Int): Any? =
        function.invoke(list[index])
}
