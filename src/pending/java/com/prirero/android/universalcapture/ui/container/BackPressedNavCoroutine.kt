package com.prirero.android.universalcapture.ui.container

import common.CapturePagerState

/**
 * Moves the pager back one page. BackPressedLambda launches this only when the current page is
 * above 0.
 */
internal class BackPressedNavCoroutine(
    private val pagerState: CapturePagerState
) {
    suspend fun run() {
        CapturePagerState.scrollToPreviousPage(pagerState)
    }
}
