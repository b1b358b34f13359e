package o

import android.content.Context

/** The user's choice about the app's notifications, as the system keeps it. */
class NotificationSettings(private val context: Context) {
    fun localNotificationsEnabled(): Boolean = NotificationHelper.getInstance(context).areNotificationsEnabled()
}
