package com.prirero.android.fragments.sync.data

/** The steps of an event sync, in the order they come. */
enum class SyncEventType {
    START_ACTIVATION,
    EVENT_LOADING,
    EVENT_LOADING_COMPLETE,
    OFFLINE,
    ERROR
}
