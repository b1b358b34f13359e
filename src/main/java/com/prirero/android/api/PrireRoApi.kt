package com.prirero.android.api

/** Names in the node's answers the app reads. */
object PrireRoApi {
    object FpType {
        /** An entry of the notifications list holding its local notification(s) under [KEY]. */
        object LocalNotification {
            const val KEY = "local_notification"
        }
    }
}
