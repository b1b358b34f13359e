package com.prirero.android.models

import o.PushTokenManager

/**
 * The device's status on the current event's node: its platform, app version and push token,
 * as the push registration sends them.
 */
object DeviceStatus {
    /** Sends the status again unless the node already holds it for this app version. */
    @JvmStatic
    fun updateDeviceStatusDocument() = PushTokenManager.checkAndRegister()
}
