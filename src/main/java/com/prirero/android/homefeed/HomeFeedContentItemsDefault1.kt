/*
 * Singleton function that returns a null key for every item, null included, through typeKey.
 */
package com.prirero.android.homefeed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object HomeFeedContentItemsDefault1 : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = typeKey(item)

    fun typeKey(item: Any?): Void? = null
}
