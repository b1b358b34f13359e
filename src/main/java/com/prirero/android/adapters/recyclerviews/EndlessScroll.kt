package com.prirero.android.adapters.recyclerviews

/**
 * A list that loads its next page when scrolled to its end (the blocks list's view asks its
 * fragment through this).
 */
interface EndlessScroll {
    /** Whether a load is running, so no further page is asked for yet. */
    fun isBusy(): Boolean

    /** Loads the page the last block names (its "next page" parameters). */
    fun loadMore(params: Map<String, Any>)
}
