/*
 * Stateless singleton function that reads and returns the key of the TouchRecords block it
 * receives.
 */
package com.prirero.android.homefeed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import common.TouchRecords

internal object HomeFeedContentLambda2_1_1_1 : Lambda<Any?>(1), Function1<TouchRecords, Any?> {
    override fun invoke(block: TouchRecords): Any? = block.key
}
