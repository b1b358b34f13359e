package com.prirero.android.domain.db.dto

/** A row of the `event_locks` table: the code lock of one installed event. An id of 0 inserts a new row. */
data class DBEventLock(
    val id: Long,
    val appEIDPID: String?,
    val areBiometricsEnabled: Boolean,
    val attempts: Long,
    val code: String?,
)
