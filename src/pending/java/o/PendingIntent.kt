package o

import com.prirero.android.services.gcm.content.NotificationContent

/**
 * Notification element built from the given notification [content].
 */
abstract class PendingIntent<out D : NotificationContent.NotificationData> protected constructor(val content: NotificationContent<D>) : NotificationElement()
