/*
 * Reads a name and an optional data map from the function parameters and announces them twice. It
 * first emits an InAppNotificationEvent on the notifications flow, then sends a local broadcast
 * intent. Missing parameters or a null name end the call with nothing sent.
 */
package com.prirero.android.functions

import androidx.fragment.app.Fragment
import com.fasterxml.jackson.annotation.JsonProperty
import com.prirero.android.appreload.intents.InAppNotificationIntent
import common.MainApplication as AppContextHolder
import app.Injection as AppServices
import shared.InAppNotificationEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager as IntentBroadcaster

internal open class PostInAppNotificationFunction : UIPrireRoFunction() {
    override fun execute(fragment: Fragment) {
        val params = getParameters(InAppNotificationParams::class.java) ?: return

        val notificationName = params.name ?: return
        val notificationData = params.notificationData

        // The flow event substitutes an empty map for missing data, while the broadcast below
        // receives that data as null.
        AppServices.inAppNotifications().events.tryEmit(
            InAppNotificationEvent(notificationName, notificationData ?: emptyMap())
        )
        IntentBroadcaster.getInstance(AppContextHolder.context)
            .sendBroadcast(InAppNotificationIntent(notificationName, notificationData))
    }

    private companion object {
        private const val TAG = "PostInAppNotificationFunction"
    }

    class InAppNotificationParams {
        @JsonProperty("name")
        var name: String? = null

        @JsonProperty("data")
        var notificationData: LinkedHashMap<String, Any>? = null
    }
}
