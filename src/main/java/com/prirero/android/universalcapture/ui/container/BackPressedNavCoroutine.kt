/*
 * Animates the pager back one page, for example from page 2 to 1.
 */
package com.prirero.android.universalcapture.ui.container

import androidx.compose.foundation.pager.PagerState

internal class BackPressedNavCoroutine(
    private val pagerState: PagerState
) {
    suspend fun run() {
        pagerState.animateScrollToPage(pagerState.currentPage - 1)
    }
}
