package com.prirero.android.attendancescanner.api.participants

/** The retrofit service of the participant calls of the attendance scanner. */
interface ParticipantsService
