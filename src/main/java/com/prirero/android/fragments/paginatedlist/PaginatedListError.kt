package com.prirero.android.fragments.paginatedlist

/** Why a paged list shows no rows; each one has its own texts on the empty screen. */
sealed class PaginatedListError : Throwable() {
    /** The list itself is empty. */
    object NoData : PaginatedListError()

    /** The chosen filters match no row. */
    object NoResultsForFilters : PaginatedListError()

    /** The search text matches no row. */
    object NoResultsForSearchQuery : PaginatedListError()
}
