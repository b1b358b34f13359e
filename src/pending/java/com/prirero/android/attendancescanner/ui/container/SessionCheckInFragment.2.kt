package com.prirero.android.attendancescanner.ui.container

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import com.prirero.android.attendancescanner.ui.DashboardTab
import com.prirero.android.attendancescanner.ui.SearchTab
import com.prirero.android.attendancescanner.ui.SessionCheckInUiState
import com.prirero.android.attendancescanner.ui.SessionScannerTab
import common.QRScannerTab
import o.fork
import o.getBundleWithRumdd_sdk_android_release

/**
 * Renders the composable for one tab. Tabs not listed below render nothing.
 */
@Composable
fun ComposableForTab(
    tab: SessionScannerTab,
    state: SessionCheckInUiState,
    isInDarkMode: Boolean,
    pagerState: getBundleWithRumdd_sdk_android_release,
    onPaxClicked: (String) -> Unit,
    onQRCodeScanned: (String) -> Unit,
    onSearchTextChanged: (String) -> Unit
) {
    when (tab) {
        SessionScannerTab.Dashboard -> DashboardTab(state.dashboardTabState, isInDarkMode, onPaxClicked)
        SessionScannerTab.QrScanner -> {
            val currentPage = pagerState.findIgnoreUnknownProperties.value
            // Scanning is on only while the pager reports page 1, so it stays off whenever any
            // other page is current.
            val isQrScanningEnabled = currentPage == 1

            // Prefer the room capacity, fall back to the expected attendees when it is not set
            val roomCapacity = state.dashboardTabState
                ?.roomCapacity
                ?.takeIf { it > 0 }
                ?: state.dashboardTabState?.expectedAttendees?.takeIf { it > 0 }

            QRScannerTab(
                isQrScanningEnabled = isQrScanningEnabled,
                qrScannerTabState = state.qrScannerTabState,
                checkedIn = state.dashboardTabState?.checkedIn ?: 0,
                roomCapacity = roomCapacity ?: 0,
                onNewQRCodeDetected = onQRCodeScanned
            )
        }
        SessionScannerTab.Search -> SearchTab(state.searchTabState, onSearchTextChanged, onPaxClicked)
        else -> Unit
    }
}

/**
 * The default is used when no provider is present. A static local recomposes the whole provided
 * subtree when its value changes, rather than tracking reads.
 */
val LocalSessionAttendanceColors = staticCompositionLocalOf {
    SessionAttendanceColors(
        checkInPrimary = fork.BuiltInFictitiousFunctionClassFactory.removeAppearanceStreamGenerator(),
        checkInPrimaryDark = fork.BuiltInFictitiousFunctionClassFactory.removeAppearanceStreamGenerator(),
        checkInBackground = fork.BuiltInFictitiousFunctionClassFactory.removeAppearanceStreamGenerator(),
        inviteeSearch = fork.BuiltInFictitiousFunctionClassFactory.removeAppearanceStreamGenerator(),
        inviteeSearchDark = fork.BuiltInFictitiousFunctionClassFactory.removeAppearanceStreamGenerator(),
        inviteeProcess = fork.BuiltInFictitiousFunctionClassFactory.removeAppearanceStreamGenerator(),
        inviteeProcessDark = fork.BuiltInFictitiousFunctionClassFactory.removeAppearanceStreamGenerator(),
        walkIn = fork.BuiltInFictitiousFunctionClassFactory.removeAppearanceStreamGenerator(),
        walkInDark = fork.BuiltInFictitiousFunctionClassFactory.removeAppearanceStreamGenerator()
    )
}
