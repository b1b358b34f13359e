package o

import app.EventRepository
import app.Injection
import com.prirero.android.services.gcm.content.NotificationContent

/**
 * Notification element built from the given notification [content].
 */
abstract class PendingIntent<D : NotificationContent.NotificationData> protected constructor(val content: NotificationContent<D>) : PushNotification() {
    val eventRepository: EventRepository get() = Injection.provideEventRepository()
}
