package com.prirero.android.contentupdates

/** The event's current content-change uuids, one per kind of content. */
data class ContentChangeResponse(
    val sessions: String? = null,
    val navSpotman: String? = null,
    val i18n: String? = null,
    val feedPost: String? = null
)
