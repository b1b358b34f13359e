/*
 * Turns an incoming push Bundle into a runnable handler. fromBundle reads the JSON under
 * "json_content", parseContent turns it into a NotificationContent, and the content's
 * notificationType picks the concrete PushNotification. Every handler carries an environment, a
 * coroutine scope and an exception handler, and callers then call process() on it.
 */
package o

import android.os.Bundle
import app.EventRemover
import app.LiveAppScriptPushHandler
import app.PushMessageHandler
import com.prirero.android.services.gcm.NotificationType
import com.prirero.android.services.gcm.content.DisplayMessageContent
import com.prirero.android.services.gcm.content.EventRemovalContent
import com.prirero.android.services.gcm.content.InAppNotificationContent
import com.prirero.android.services.gcm.content.LiveAppScriptContent
import com.prirero.android.services.gcm.content.NotificationContent
import com.prirero.android.services.gcm.content.UndefinedNotificationContent
import com.prirero.android.utils.ObjectMapperFactory
import java.io.IOException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

abstract class PushNotification(
    @JvmField val environment: NotificationEnvironment = NotificationDefaults.defaultEnvironment(),
    coroutineScope: CoroutineScope = NotificationDefaults.defaultScope
) {

    val scope = coroutineScope
    /**
     * Sends any uncaught coroutine exception it receives to ErrorReporter.logUncaught instead of
     * letting it propagate.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, e ->
        ErrorReporter.logUncaught(e)
    }

    abstract fun process()

    companion object {
        fun fromBundle(extras: Bundle): PushNotification {
            val notificationContent = extras.getString("json_content")

            // A Bundle without the "json_content" string skips parsing and becomes an
            // UnknownNotification.
            return if (notificationContent != null) {
                val notification = parseContent(notificationContent)
                // Each known type casts the content to its matching class, so content whose type
                // field disagrees with its class throws ClassCastException.
                when (notification.notificationType) {
                    NotificationType.EVEN_REMOVAL -> {
                        EventRemover(notification as EventRemovalContent)
                    }
                    NotificationType.LIVE_APP_SCRIPT -> {
                        LiveAppScriptPushHandler(notification as LiveAppScriptContent)
                    }
                    NotificationType.DISPLAY_NOTIFICATION -> {
                        PushMessageHandler(
                            notification as DisplayMessageContent
                        )
                    }
                    NotificationType.IN_APP_NOTIFICATION -> {
                        InAppNotification(notification as InAppNotificationContent)
                    }
                    else -> {
                        // Any type not listed above keeps the raw extras for UnknownNotification.
                        UnknownNotification(extras)
                    }
                }
            } else {
                UnknownNotification(extras)
            }
        }

        private fun parseContent(data: String): NotificationContent<*> {
            return try {
                ObjectMapperFactory.getObjectMapper().readValue(data, NotificationContent::class.java)
            } catch (e: IOException) {
                ErrorReporter.logError(e, "Unable to read json data.")
                UndefinedNotificationContent()
            }
        }

    }

}
