package com.prirero.android.universalcapture.ui.container

import android.content.pm.ActivityInfo
import androidx.compose.material.BottomSheetValue
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import common.CapturePagerState
import common.SheetScaffoldState
import o.State2

/**
 * The sheet and page steps are launched in scope, so invoke returns before they finish.
 */
internal class BackPressedLambda(
    private val segment: SheetScaffoldState,
    private val scope: CoroutineScope,
    private val pagerState: CapturePagerState,
    private val fragment: UniversalCaptureFragment
) : Function0<Unit> {

    override operator fun invoke() {
        // Collapse an expanded sheet first, then go back a page, else leave the screen
        if ((segment.sheetState.swipeableState.currentValue as State2<*>).getValue() == BottomSheetValue.Expanded) {
            scope.launch { BackPressedSheetCoroutine(segment).run() }
        } else if (((pagerState.currentPage as State2<*>).getValue() as Number).toInt() > 0) {
            scope.launch { BackPressedNavCoroutine(pagerState).run() }
        } else {
            // This is reached only on page 0 with the sheet not expanded.
            NavHostFragment.findNavController(fragment).toViewConnectivity()
        }
        // This runs after every branch, including while the sheet is still collapsing, and is
        // skipped when the fragment has no activity.
        fragment.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
