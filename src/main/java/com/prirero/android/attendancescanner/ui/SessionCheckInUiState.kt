package com.prirero.android.attendancescanner.ui

/** The attendance screen: the session's title, its tabs and their states, the attendee sheet and the pending events. */
internal data class SessionCheckInUiState(
    val title: String = "",
    val loading: Boolean = true,
    val tabs: List<SessionScannerTab> = emptyList(),
    val dashboardTabState: DashboardTabState? = null,
    val qrScannerTabState: QRScannerTabState? = null,
    val searchTabState: SearchTabState? = null,
    val bottomSheetState: BottomSheetState? = null,
    val events: List<SessionCheckInEvent> = emptyList()
)
