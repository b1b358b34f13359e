/*
 * Renders one pager page: given a page index, it picks the matching tab and passes it, along with
 * the current screen state and the callbacks, to ComposableForTab.
 */
package com.prirero.android.attendancescanner.ui.container

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.prirero.android.attendancescanner.ui.SessionCheckInUiState
import com.prirero.android.attendancescanner.ui.SessionScannerTab

internal class CheckInPagerContent(
    private val tabs: List<SessionScannerTab>,
    private val isInDarkMode: Boolean,
    private val pagerState: PagerState,
    private val onPaxClicked: (userId: String) -> Unit,
    private val onQRCodeScanned: (paxId: String) -> Unit,
    private val onSearchTextChanged: (String) -> Unit,
    private val screenState: State<SessionCheckInUiState>,
) {
    /**
     * Shaped like a pager's page lambda, but pagerScope goes unused; a page at or past tabs.size
     * throws IndexOutOfBoundsException.
     */
    @Composable operator fun invoke(pagerScope: PagerScope, page: Int) {
        // Reading screenState.value here makes this page recompose whenever the state changes.
        ComposableForTab(
            tab = tabs[page],
            state = screenState.value,
            isInDarkMode = isInDarkMode,
            pagerState = pagerState,
            onPaxClicked = onPaxClicked,
            onQRCodeScanned = onQRCodeScanned,
            onSearchTextChanged = onSearchTextChanged,
        )
    }
}
