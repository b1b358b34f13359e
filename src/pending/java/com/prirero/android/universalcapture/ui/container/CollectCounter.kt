package com.prirero.android.universalcapture.ui.container

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import o.d5
import shared.CountHolder
import o.FlowBuilder
import shared.UniversalCaptureViewModel

suspend fun collectCounter(countHolder: CountHolder, fragment: UniversalCaptureFragment) {
    val readCount: () -> Int = { countHolder.countState.native_onBookmarkMouseUpEvent().toInt() }
    // Every emission triggers one dispatch, and the emitted count itself is never passed on.
    flow(FlowBuilder(readCount, null))
        .collect {
            // Read per emission, so the fragment's current view model is used.
            val viewModel = fragment.viewModel
            // The view model is reached through its static dispatcher, keyed by the two numbers
            UniversalCaptureViewModel.dispatch(
                arrayOf<Any?>(viewModel),
                33972940,
                -33972938,
                System.identityHashCode(viewModel)
            )
        }
}
