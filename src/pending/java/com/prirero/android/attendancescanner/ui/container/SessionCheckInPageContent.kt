package com.prirero.android.attendancescanner.ui.container

import androidx.compose.runtime.Composable
import com.prirero.android.attendancescanner.ui.CheckInButtonType
import com.prirero.android.attendancescanner.ui.SessionCheckInUiState
import kotlinx.coroutines.CoroutineScope
import o.AttachmentBlockInfo
import o.TrHelper
import o.d5
import o.getBundleWithRumdd_sdk_android_release
import o.r8lambdaPl_wR9SwEbrhPJDfz8Tvqdy6hHw

/**
 * Composable content that forwards every constructor argument unchanged to SessionCheckInPageBody
 * and adds only a background colour. Adding or removing a parameter means threading it through
 * SessionCheckInSheetContent, this class and SessionCheckInPageBody alike.
 */
internal class SessionCheckInPageContent(
    private val localColors: SessionAttendanceColors,
    private val sheetState: AttachmentBlockInfo,
    private val screenStateDelegate: d5<SessionCheckInUiState>,
    private val trHelper: TrHelper,
    private val scope: CoroutineScope,
    private val onRegisterPax: (gcId: String, checkInType: CheckInButtonType) -> Unit,
    private val isInDarkMode: Boolean,
    private val pagerState: getBundleWithRumdd_sdk_android_release,
    private val onPaxClicked: (gcId: String) -> Unit,
    private val onQRCodeScanned: (code: String) -> Unit,
    private val onSearchTextChanged: (searchText: String) -> Unit,
    private val fragment: SessionCheckInFragment
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The body is handed over as a content object rather than composed directly, and
        // localColors.secondaryBackground is passed in as the background colour.
        r8lambdaPl_wR9SwEbrhPJDfz8Tvqdy6hHw.effectTypeIsVoIP(
            backgroundColor = localColors.secondaryBackground,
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
