/*
 * Each time the integer read from the holder's count changes, this hands the fragment's current
 * view model to UniversalCaptureViewModel.dispatch, and the count value itself is not forwarded.
 */
package com.prirero.android.universalcapture.ui.container

import kotlinx.coroutines.flow.collect
import androidx.compose.runtime.snapshotFlow
import shared.CountHolder
import o.UniversalCaptureViewModel

suspend fun collectCounter(countHolder: CountHolder, fragment: UniversalCaptureFragment) {
    val readCount: () -> Int = { countHolder.countState.value.toInt() }
    // The flow emits only when readCount gives a different value, and collect suspends until the
    // caller's coroutine is cancelled.
    snapshotFlow(readCount)
        .collect {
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
