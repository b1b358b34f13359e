/*
 * Pairs a viewport hint with a generation id and reports how many presented items lie beyond the
 * anchor in one load direction.
 */
package o

import androidx.paging.LoadType

data class GenerationalViewportHint(@JvmField val generationId: Int, @JvmField val hint: ViewportHint) {
    /**
     * PREPEND reads items before and APPEND items after; REFRESH throws.
     */
    fun presentedItemsBeyondAnchor(loadType: LoadType): Int =
        when (loadType) {
            LoadType.REFRESH -> throw IllegalArgumentException(
                "Cannot get presentedItems for loadType: REFRESH",
            )
            LoadType.PREPEND -> hint.presentedItemsBefore
            LoadType.APPEND -> hint.presentedItemsAfter
        }
}
