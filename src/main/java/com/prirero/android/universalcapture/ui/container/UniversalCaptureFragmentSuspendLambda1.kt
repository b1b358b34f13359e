/*
 * Holds the suspending block that UniversalCaptureFragmentLambda4 launches. It calls
 * animateScrollToPage on pagerState with the stored index, so the coroutine ends when that call
 * returns.
 */
package com.prirero.android.universalcapture.ui.container

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.pager.PagerState

internal class UniversalCaptureFragmentSuspendLambda1(
    private val pagerState: PagerState,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(index)
    }
}
