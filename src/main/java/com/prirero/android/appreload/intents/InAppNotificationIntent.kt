package com.prirero.android.appreload.intents

import android.content.Intent

/**
 * The reload broadcast of a posted in-app notification: its action is the notification's name (as
 * [com.prirero.android.appreload.AppReloadFilter] matches in-app notice ids), its data is in [EXTRA_DATA].
 */
class InAppNotificationIntent(name: String, data: Map<String, Any>?) : Intent(name) {
    init {
        if (data != null) putExtra(EXTRA_DATA, HashMap(data))
    }

    companion object {
        const val EXTRA_DATA = "data"
    }
}
