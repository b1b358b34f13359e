/*
 * Sync event reporting that loading finished, carrying the home NavDoc.
 */
package com.prirero.android.fragments.sync.data

import com.prirero.android.models.navdoc.NavDoc

data class LoadingCompleteSync(
        val navDocHome: NavDoc
): SyncEvent() {
    override val type
        get() = SyncEventType.EVENT_LOADING_COMPLETE
}
