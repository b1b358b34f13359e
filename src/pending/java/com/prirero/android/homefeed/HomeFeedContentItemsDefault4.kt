/*
 * Renders one lazy-list row: itemContent folds the scope and index change checks into dirty and
 * may skip. Otherwise it passes list[index] as TouchRecords to fragment.toComposable with
 * contentState(state).
 */
package com.prirero.android.homefeed

import kotlin.Unit
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda
import common.Composer
import common.LazyItemScope
import common.State
import common.TouchRecords

class HomeFeedContentItemsDefault4(
    private val list: List<Any?>,
    private val fragment: HomeFeedComposeFragment,
    private val state: State<*>,
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        LazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed1: Int
    ) {
        itemContent(LazyItemScope, index, composer, changed1)
    }

    fun itemContent(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Recomposition flags: skip when neither the scope nor the index changed
        var dirty = changed
        if ((changed and 0xe) == 0) {
            // 4 marks the scope as changed and 2 as unchanged.
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
        }
        // Skipping needs dirty & 0x2db == 146, that is 0x80|0x10|0x02. For example, changed 0x80
        // with scope and index unchanged gives 0x82, then 0x92 = 146.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // An item that is not TouchRecords fails this cast.
        val block = list[index] as TouchRecords
        fragment.toComposable(
            block,
            HomeFeedComposeFragment.contentState(state),
            composer,
            520,
        )
    }
}
