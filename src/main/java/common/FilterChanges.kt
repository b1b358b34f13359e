package common

import com.prirero.android.fragments.agenda.FilterCategory

/** Who hears of the agenda filters' changes. */
object FilterChanges {
    interface FilterChangeNoticer {
        /** A search was submitted with [searchText] and the filter categories in force. */
        fun onFiltersAndSearchTextChanged(searchText: String?, filterCategories: List<FilterCategory>)
    }
}
