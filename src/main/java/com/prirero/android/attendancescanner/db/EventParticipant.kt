package com.prirero.android.attendancescanner.db

/** A row of the `event_participants` table: a participant the attendance scanner keeps offline. */
data class EventParticipant(
    val paxId: String?,
    val fpExtId: String?,
    val doc: Map<String, Any>,
    val status: String?,
    val appEidPid: String?,
)
