/*
 * Draws the check-in page as a Surface filled with the secondary background color, whose content
 * is a SessionCheckInPageBody built from every value this class holds. The class adds no logic of
 * its own and passes the UI state, the sheet and pager states, the coroutine scope and the four
 * callbacks down by name. When it is reached through SessionCheckInSheetContent, the Surface sits
 * inside that class's MaterialTheme.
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
import androidx.compose.material.Surface

@OptIn(ExperimentalMaterialApi::class)
internal class SessionCheckInPageContent(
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
        // A new SessionCheckInPageBody is built on every recomposition of invoke. A parameter
        // added here must also be added to SessionCheckInSheetContent, which builds this class
        // with the same parameter list.
        Surface(
            color = localColors.secondaryBackground,
            content = SessionCheckInPageBody(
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
