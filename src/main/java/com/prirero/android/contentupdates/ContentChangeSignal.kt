package com.prirero.android.contentupdates

/** A live-update signal of the WebSocket: its type ("nav/update", "session/update", "i18n/update"), id and content uuid. */
data class ContentChangeSignal(
    val type: String? = null,
    val id: String? = null,
    val uuid: String? = null
)
