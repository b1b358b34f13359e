package com.prirero.android.attendancescanner.ui

import java.util.UUID

/** A one-time request to the screen; the screen hands its id back once it acted on it. */
sealed class SessionCheckInEvent {
    val id: String = UUID.randomUUID().toString()

    class ShowBottomSheet : SessionCheckInEvent()

    class HideBottomSheet : SessionCheckInEvent()
}
