/*
 * Handles a back press on the capture screen in a fixed order: an expanded sheet is collapsed,
 * otherwise the pager steps back one page, otherwise the nav controller navigates up. The first
 * two run as coroutines in the given scope, and every path ends by requesting portrait
 * orientation.
 */
package com.prirero.android.universalcapture.ui.container

import android.content.pm.ActivityInfo
import androidx.compose.material.BottomSheetValue
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi

@OptIn(ExperimentalMaterialApi::class)
internal class BackPressedLambda(
    private val segment: BottomSheetScaffoldState,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val fragment: UniversalCaptureFragment
) : Function0<Unit> {

    override operator fun invoke() {
        // Collapse an expanded sheet first, then go back a page, else leave the screen
        if (segment.bottomSheetState.currentValue == BottomSheetValue.Expanded) {
            scope.launch { BackPressedSheetCoroutine(segment).run() }
        } else if (pagerState.currentPage > 0) {
            scope.launch { BackPressedNavCoroutine(pagerState).run() }
        } else {
            NavHostFragment.findNavController(fragment).navigateUp()
        }
        // This runs on every branch, and the launched coroutines are not awaited, so the
        // orientation request does not wait for any animation.
        fragment.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
