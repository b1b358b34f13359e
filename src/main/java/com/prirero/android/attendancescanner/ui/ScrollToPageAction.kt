/*
 * Click callback that animates the pager to a fixed page index.
 */
package com.prirero.android.attendancescanner.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.pager.PagerState

class ScrollToPageAction(
    private val scope: CoroutineScope,
    private val listPagerState: PagerState,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        // animateScrollToPage suspends, so it runs in a coroutine launched on scope, and invoke
        // returns before the scroll finishes.
        scope.launch { listPagerState.animateScrollToPage(index) }
    }
}
