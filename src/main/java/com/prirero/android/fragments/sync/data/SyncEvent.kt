package com.prirero.android.fragments.sync.data

/** One step of an event sync that the sync screen shows; [type] tells which. */
abstract class SyncEvent {
    abstract val type: SyncEventType
}
