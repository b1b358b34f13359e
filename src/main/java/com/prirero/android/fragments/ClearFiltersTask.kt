package com.prirero.android.fragments

/** Shows the sessions screen's lists with its filters as they now are (all rows once they are cleared). */
class ClearFiltersTask(private val fragment: SessionsNavFragment) {

    fun execute() {
        fragment.navView?.applyFilters(fragment.filtersDocument)
    }
}
