package com.prirero.android.contentupdates

import kotlinx.coroutines.flow.SharedFlow

interface ContentUpdateManager {
    /**
     * Each SharedFlow can have several collectors, and each one receives the emissions made while
     * it collects.
     */
    val contentUpdatesFlow: SharedFlow<ContentUUIDs>
    val refreshBadgesFlow: SharedFlow<Unit>
    val translationsUpdateFlow: SharedFlow<Unit>

    fun start(bannerOnly: Boolean)
    fun stop()
}
