package com.prirero.android.fragments.agenda

import androidx.lifecycle.ViewModel

/** The agenda screen's filter categories, kept across the screen's re-creation. */
class AgendaFiltersViewModel : ViewModel() {

    private var filterCategories: List<FilterCategory>? = null

    /** Keeps a copy of [categories] (options included, as their selection changes in place). */
    fun setFilterCategories(categories: List<FilterCategory>) {
        filterCategories = categories.deepCopy()
    }

    /** A copy of the kept categories, null while none were set. */
    fun getFilterCategoriesCopy(): List<FilterCategory>? = filterCategories?.deepCopy()

    private fun List<FilterCategory>.deepCopy() = map { it.copy(options = it.options.map { option -> option.copy() }) }
}
