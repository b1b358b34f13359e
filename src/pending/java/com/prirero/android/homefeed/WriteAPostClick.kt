package com.prirero.android.homefeed

import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.actions.NavigationBarAction
import common.FeedViewModel

internal class WriteAPostClick(private val fragment: HomeFeedComposeFragment, private val action: NavigationBarAction) : () -> Unit {
    override fun invoke() {
        // Throws ClassCastException unless viewModel is a FeedViewModel, and likewise unless
        // action is an AppScriptInfo.
        val viewModel = fragment.viewModel as FeedViewModel
        // indirect call on the view model with the write-a-post action
        FeedViewModel.dispatch(
            arrayOf<Any>(viewModel, "write_a_post", "write_a_post", action as AppScriptInfo),
            -1619805625,
            1619805625,
            System.identityHashCode(viewModel)
        )
    }
}
