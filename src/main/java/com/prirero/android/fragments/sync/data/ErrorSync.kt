/*
 * Error outcome of a sync, always tagged with the ERROR event type.
 */
package com.prirero.android.fragments.sync.data

data class ErrorSync(
        val errorCode: Int,
        val message: String,
        val hasAccount: Boolean
        ): SyncEvent() {
    override val type
        get() = SyncEventType.ERROR
}
