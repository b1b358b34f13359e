package com.prirero.android.attendancescanner.ui.container

import androidx.compose.runtime.Composable
import com.prirero.android.attendancescanner.ui.CheckInButtonType
import com.prirero.android.attendancescanner.ui.SessionCheckInUiState
import kotlinx.coroutines.CoroutineScope
import o.AttachmentBlockInfo
import o.TrHelper
import o.d5
import o.getBundleWithRumdd_sdk_android_release
import o.resetOverride

/**
 * Outermost content layer: sheet content wraps page content, which wraps the page body. Every
 * layer passes the same sheetState, pagerState, scope and callbacks down, so all three act on the
 * same objects.
 */
internal class SessionCheckInSheetContent(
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
        // Only this wrapping call differs from the page content. No argument is changed, dropped
        // or added on the way down.
        resetOverride.findIgnoreUnknownProperties(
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
