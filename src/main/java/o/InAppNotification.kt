package o

import app.Injection
import com.prirero.android.services.gcm.content.DisplayMessageContent
import com.prirero.android.services.gcm.content.InAppNotificationContent
import shared.InAppNotificationEvent

/**
 * Handler for [InAppNotificationContent]: the message goes to the app's in-app notifications (the
 * banner shown over the open screen) under its notification group id, with its title, body and
 * the script its action runs.
 */
class InAppNotification(content: InAppNotificationContent) :
    PendingIntent<DisplayMessageContent.MessageData>(content) {

    override fun process() {
        val data = content.data ?: return AppLog.error("Got in-app notification push without the data: $content")
        val values = buildMap<String, Any> {
            data.message?.title?.let { put("title", it) }
            data.message?.body?.let { put("body", it) }
            data.notificationJsInfo?.let { put("app_script", it) }
        }
        Injection.inAppNotifications().events.tryEmit(InAppNotificationEvent(data.notificationId.orEmpty(), values))
    }
}
