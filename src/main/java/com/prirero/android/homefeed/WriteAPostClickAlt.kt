package com.prirero.android.homefeed

import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.actions.NavigationBarAction
import app.BlocksListViewModel

internal class WriteAPostClickAlt(private val fragment: HomeFeedComposeFragment, private val action: NavigationBarAction) : () -> Unit {
    override fun invoke() {
        // The cast throws ClassCastException when action is not an AppScriptInfo.
        val viewModel = fragment.viewModel
        // indirect call on the view model with the write-a-post action
        BlocksListViewModel.dispatch(
            arrayOf<Any?>(viewModel, "write_a_post", "write_a_post", action as AppScriptInfo),
            -1619805625,
            1619805625,
            System.identityHashCode(viewModel)
        )
    }
}
