package com.prirero.android.contentupdates

/**
 * The content-change uuids of one event, by update kind (SESSIONS_UPDATE, MENU_UPDATE, I18N_UPDATE,
 * FEED_POST_UPDATE). With bannerOnly the update is only announced, not reloaded.
 */
data class ContentUUIDs(
    val updates: Map<String, String>,
    val bannerOnly: Boolean
) {
    /**
     * The agenda's own updates. The content-change service announces none of them (its updates are
     * the uuids above), so a screen waiting for one among the content updates sees none.
     */
    sealed class AgendaUUIDs {
        /** An agenda alert changed; only its uuid is known. */
        data class AlertContentUpdate(val uuid: String) : AgendaUUIDs()
    }
}
