package com.prirero.android.attendancescanner.ui

/** Where a participant stands with the session. */
enum class CheckInStatus {
    CheckedIn, NotCheckedIn, WalkIn, NotRegistered, NotTargeted
}
