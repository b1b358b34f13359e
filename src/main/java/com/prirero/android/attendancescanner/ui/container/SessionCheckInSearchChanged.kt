/*
 * Sends every search text change, unfiltered, to searchTextChanged on the fragment's view model.
 */
package com.prirero.android.attendancescanner.ui.container

internal class SessionCheckInSearchChanged(
    private val fragment: SessionCheckInFragment
) : (String) -> Unit {
    override fun invoke(searchText: String) {
        fragment.viewModel.searchTextChanged(searchText)
    }
}
