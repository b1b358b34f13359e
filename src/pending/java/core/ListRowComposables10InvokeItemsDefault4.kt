/*
 * Renders one lazy-list row. invoke casts its four raw arguments and calls invokeItem, which skips
 * through the composer when nothing has changed and otherwise draws entryRow for items[index] with
 * the outer sharedState.
 */
package core

import kotlin.jvm.internal.Lambda

class ListRowComposables10InvokeItemsDefault4(
    private val items: List<Any?>,
    private val outer: ItemListState
) : Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        invokeItem(p1 as ListItemScope, p2 as Int, p3 as UiComposer, p4 as Int)
    }

    fun invokeItem(itemScope: ListItemScope, index: Int, composer: UiComposer, changed: Int) {
        // With changed = 128 and an unchanged scope and index, dirty becomes 128|2|16 = 146, so
        // the mask test passes and the row is skipped.
        val dirty = if ((changed and 0xe) == 0) {
            (if (composer.hasChanged(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        // Skip the item when nothing it depends on has changed.
        if (((if ((changed and 0x70) == 0) dirty or (if (composer.hasChangedInt(index)) 32 else 16) else dirty) and 0x2db) == 146
            && composer.isSkipping()
        ) {
            composer.skipToGroupEnd()
            return
        }
        ListRowComposables.entryRow(items[index] as ListEntry, outer.sharedState, composer, 8)
    }
}
