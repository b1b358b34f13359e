package com.prirero.android.domain.db.dto

/** A row of the `content_uuids` table: the last content-change uuid seen per update kind of one event. */
data class DBContentUuids(
    val appEidPid: String?,
    val uuids: Map<String, String>,
)
