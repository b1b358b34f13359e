/*
 * A single shared callback that ignores its argument and returns null for every input.
 */
package com.prirero.android.offline.sessiondetails

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object SessionDetailsNullKey : Lambda<Void?>(1), Function1<Any?, Void?> {
    override fun invoke(it: Any?): Void? = null
}
