package com.prirero.android.domain.db.dto

/** A row of the `analytics_events` table: the analytics events of one event not yet sent. */
data class DBPendingAnalyticsEvents(
    val appEidPid: String?,
    val events: List<Map<String, Any>>,
)
