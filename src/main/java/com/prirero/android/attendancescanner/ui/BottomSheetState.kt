package com.prirero.android.attendancescanner.ui

/** The attendee sheet: the participant, why a check-in was denied, the action offered, and whether it is being sent. */
data class BottomSheetState(
    val pax: ListPerson,
    val deniedReason: DeniedReason? = null,
    val buttonType: CheckInButtonType? = null,
    val loading: Boolean = false
)
