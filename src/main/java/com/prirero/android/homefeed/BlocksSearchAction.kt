/*
 * Runs a search on the view model, using the query text the state holder has at the time of
 * invocation.
 */
package com.prirero.android.homefeed

import kotlin.Unit

internal class BlocksSearchAction(
    private val holder: HomeFeedComposeFragment.BlocksListStateHolder,
    private val fragment: HomeFeedComposeFragment,
) : () -> Unit {
    override fun invoke() {
        val query: String = holder.state.value
        // An empty query resets the search instead of running one.
        if (query.isEmpty()) {
            fragment.viewModel.clearSearch()
        } else {
            fragment.viewModel.search(holder.state.value)
        }
    }
}
