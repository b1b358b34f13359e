package com.prirero.android.contentupdates

/**
 * The content-change uuids of one event, by update kind (SESSIONS_UPDATE, MENU_UPDATE, I18N_UPDATE,
 * FEED_POST_UPDATE). With bannerOnly the update is only announced, not reloaded.
 */
data class ContentUUIDs(
    val updates: Map<String, String>,
    val bannerOnly: Boolean
)
