package com.prirero.android.attendancescanner.ui

/** The action the attendee sheet offers: check a registered attendee in, or register and check in a walk-in. */
enum class CheckInButtonType {
    CheckIn, WalkIn
}
