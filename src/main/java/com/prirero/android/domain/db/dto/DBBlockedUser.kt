package com.prirero.android.domain.db.dto

/** A row of the `blocked_users` table: a participant (pid) blocked within one event. */
data class DBBlockedUser(
    val appEidPid: String?,
    val pid: String?,
)
