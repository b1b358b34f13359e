package com.prirero.android.fragments.sync.data

/** The activation code was accepted for a try. Its type is always START_ACTIVATION. */
class StartActivationSync : SyncEvent() {
    override val type
        get() = SyncEventType.START_ACTIVATION
}
