/*
 * Handles a back press on the check-in screen with one step per press: it closes the sheet, moves
 * the pager back one page, or navigates up, and then forces portrait orientation.
 */
package com.prirero.android.attendancescanner.ui.container

import android.content.pm.ActivityInfo
import androidx.compose.material.ModalBottomSheetValue
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
internal class SessionCheckInBackPressed(
    private val sheetState: ModalBottomSheetState,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val fragment: SessionCheckInFragment
) : () -> Unit {
    override fun invoke() {
        // Hide an open sheet first, then step back in the pager, and only then leave the screen.
        when {
            sheetState.currentValue != ModalBottomSheetValue.Hidden ->
                scope.launch { hideCheckInSheet(sheetState) }
            // From page 2 a press scrolls to page 1, while on page 0 the press falls through to
            // navigateUp.
            pagerState.currentPage > 0 ->
                scope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
            else -> NavHostFragment.findNavController(fragment).navigateUp()
        }
        // This runs after every branch, even when the press only hid the sheet or turned a page,
        // and the launched animations are not awaited, so the orientation is set before they
        // finish.
        fragment.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
