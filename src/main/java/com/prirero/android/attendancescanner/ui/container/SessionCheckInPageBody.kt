/*
 * Wraps the check-in content as a composable function object, so it can be passed wherever a
 * composable lambda is expected. Each invocation reads the state holder's current value, so a
 * recomposition renders the latest screen state.
 */
package com.prirero.android.attendancescanner.ui.container

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import com.prirero.android.attendancescanner.ui.CheckInButtonType
import com.prirero.android.attendancescanner.ui.SessionCheckInUiState
import common.TrHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The attendance screen's page body: the check-in content over the current screen state, with its sheet. */
@OptIn(ExperimentalMaterialApi::class)
internal class SessionCheckInPageBody(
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
        // The keyboard controller is taken from the composition at each call, and the trailing
        // lambda runs hideCheckInSheet in the given scope, so the sheet's Close button returns at
        // once.
        SessionCheckInContent(
            localColors,
            sheetState,
            screenStateDelegate.value,
            trHelper,
            scope,
            onRegisterPax,
            isInDarkMode,
            LocalSoftwareKeyboardController.current,
            onPaxClicked,
            onQRCodeScanned,
            onSearchTextChanged,
        ) { scope.launch { hideCheckInSheet(sheetState) } }
    }
}
