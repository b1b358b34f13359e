package com.prirero.android.fragments.sync.data

/** The event is being downloaded. Its type is always EVENT_LOADING. */
class EventLoadingSync : SyncEvent() {
    override val type
        get() = SyncEventType.EVENT_LOADING
}
