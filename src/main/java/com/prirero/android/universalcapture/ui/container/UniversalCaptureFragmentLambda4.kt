/*
 * Wraps a no-argument callback that launches UniversalCaptureFragmentSuspendLambda1 in scope to
 * scroll pagerState to index. invoke returns at once and does not wait for the scroll.
 */
package com.prirero.android.universalcapture.ui.container

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.pager.PagerState

internal class UniversalCaptureFragmentLambda4(
	private val scope: CoroutineScope,
	private val pagerState: PagerState,
	private val index: Int
) : Function0<Unit> {
	override fun invoke() {
		scope.launch(block = UniversalCaptureFragmentSuspendLambda1(pagerState, index))
	}
}
