package com.prirero.android.attendancescanner.api.sessions

/** The retrofit service of the session calls of the attendance scanner. */
interface SessionsService
