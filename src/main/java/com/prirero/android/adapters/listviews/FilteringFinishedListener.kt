package com.prirero.android.adapters.listviews

/** Told by a list's filter when a search or filter pass has been shown, and what it found. */
interface FilteringFinishedListener {

    enum class FilterResult { RESULTS_FOUND, NOTHING_MATCH_FILTERS, NOTHING_MATCH_SEARCH }

    fun onFilteringFinished(filterResult: FilterResult)
}
