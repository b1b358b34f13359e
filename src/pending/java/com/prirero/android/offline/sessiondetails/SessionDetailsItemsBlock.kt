/*
 * Registers `$details` as a block of rows with the receiver. It passes the list size, a key lambda
 * and a de_2 content holder. The holder is keyed with -632812321 and given a SessionDetailsItemRow
 * as its content. For an empty list, the size passed is 0.
 */
package com.prirero.android.offline.sessiondetails

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda
import o.ab
import o.de_2
import o.registerCoreNotificationHandler
import o.treeAsTokens

internal class SessionDetailsItemsBlock(
    private val `$details`: List<String>,
    private val `$textColor`: Long
) : Lambda<Unit>(1), Function1<registerCoreNotificationHandler, Unit> {
    override fun invoke(receiver: registerCoreNotificationHandler) {
        val size = `$details`.size
        // SessionDetailsIndexedItem applies SessionDetailsNullKey to the string at each index, so
        // the key is null for every row. An out-of-range index still throws.
        val key = SessionDetailsIndexedItem(
                SessionDetailsNullKey,
                `$details`
        )
        val row = SessionDetailsItemRow(
                `$details`,
                `$textColor`
        )
        val content = de_2(
                -632812321,
                true
        )
        // The row must be handed to content before content is passed to the receiver.
        content.native_onBookmarkMouseUpEvent(row)
        receiver.findIgnoreUnknownProperties(
                size,
                null,
                key,
                content as Function4<treeAsTokens, Int, ab, Int, Unit>
        )
    }
}
