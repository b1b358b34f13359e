/*
 * Builds the content for the check-in sheet by wrapping a SessionCheckInPageContent in
 * MaterialTheme, so the tree beneath it, the Surface and the page body, draws under that theme. It
 * takes the same twelve values as SessionCheckInPageContent and hands each one on unchanged by
 * name. The chain runs from this class to SessionCheckInPageContent and then to
 * SessionCheckInPageBody.
 */
package com.prirero.android.attendancescanner.ui.container

import androidx.compose.runtime.Composable
import com.prirero.android.attendancescanner.ui.CheckInButtonType
import com.prirero.android.attendancescanner.ui.SessionCheckInUiState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import common.TrHelper
import androidx.compose.material.MaterialTheme

@OptIn(ExperimentalMaterialApi::class)
internal class SessionCheckInSheetContent(
    private val localColors: SessionAttendanceColors,
    private val sheetState: ModalBottomSheetState,
    private val screenStateDelegate: State<SessionCheckInUiState>,
    private val trHelper: TrHelper,
    private val scope: CoroutineScope,
    private val onRegisterPax: (gcId: String, checkInType: CheckInButtonType) -> Unit,
    private val isInDarkMode: Boolean,
    private val pagerState: PagerState,
    private val onPaxClicked: (gcId: String) -> Unit,
    private val onQRCodeScanned: (code: String) -> Unit,
    private val onSearchTextChanged: (searchText: String) -> Unit,
    private val fragment: SessionCheckInFragment
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // MaterialTheme is called with only content, so it keeps the colors, typography and shapes
        // already in effect, while the screen's own colors arrive separately through localColors.
        // A new SessionCheckInPageContent is built each time invoke recomposes.
        MaterialTheme(
            content = SessionCheckInPageContent(
                localColors = localColors,
                sheetState = sheetState,
                screenStateDelegate = screenStateDelegate,
                trHelper = trHelper,
                scope = scope,
                onRegisterPax = onRegisterPax,
                isInDarkMode = isInDarkMode,
                pagerState = pagerState,
                onPaxClicked = onPaxClicked,
                onQRCodeScanned = onQRCodeScanned,
                onSearchTextChanged = onSearchTextChanged,
                fragment = fragment
            )
        )
    }
}
