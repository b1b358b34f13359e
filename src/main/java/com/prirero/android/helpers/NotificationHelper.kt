package com.prirero.android.helpers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import app.Injection
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.TargetEventInfo
import com.prirero.android.services.gcm.content.MessageInfo
import com.prirero.android.utils.ObjectMapperFactory
import com.prirero.android.R
import common.MainApplication

/**
 * Builds and posts the app's system notifications (scheduled local notifications, push
 * messages, event removals). Each priority posts on its own channel.
 */
class NotificationHelper private constructor() {

    /**
     * Shows the [message] of a push under its notification group (a later one of the group
     * replaces it); the extras name the push's event and person and the [script] a tap runs.
     */
    fun showAppScriptNotification(notificationId: String?, message: MessageInfo?, script: AppScriptInfo?, content: TargetEventInfo) {
        val extras = bundleOf("event_id" to content.eventId, "person_id" to content.personId)
        script?.let { extras.putString("app_script", ObjectMapperFactory.getObjectMapper().writeValueAsString(it)) }
        val notification = createNotificationBuilder(Priority.HIGH, message?.title, message?.body, extras).build()
        showNotification(notificationId?.hashCode(), notification)
    }

    enum class Priority(val channelId: String, val importance: Int, val compatPriority: Int) {
        DEFAULT("notifications_default", NotificationManager.IMPORTANCE_DEFAULT, NotificationCompat.PRIORITY_DEFAULT),
        HIGH("notifications_high", NotificationManager.IMPORTANCE_HIGH, NotificationCompat.PRIORITY_HIGH)
    }

    companion object {
        private val shared by lazy { NotificationHelper() }

        @JvmStatic
        fun getInstance(): NotificationHelper = shared

        private val context: Context get() = MainApplication.getInstance()

        /** A builder with the title, the text and the extras on the channel of the priority. */
        @JvmStatic
        fun createNotificationBuilder(priority: Priority, title: String?, body: String?, extras: Bundle?): NotificationCompat.Builder {
            val context = context
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                manager.createNotificationChannel(NotificationChannel(priority.channelId, context.getString(R.string.app_name), priority.importance))
            }
            return NotificationCompat.Builder(context, priority.channelId)
                .setSmallIcon(context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                .setPriority(priority.compatPriority)
                .setAutoCancel(true)
                .apply { if (extras != null) addExtras(extras) }
        }

        @JvmStatic
        fun runAppScript(script: AppScriptInfo, onSuccess: (() -> Unit)?, onError: ((Throwable) -> Unit)?) =
            Injection.appScriptsExecutor.executeAppScript(script, onSuccess, onError)

        @JvmStatic
        fun createBuilder(priority: Priority, title: String?, body: String?, extras: Bundle?): NotificationCompat.Builder =
            createNotificationBuilder(priority, title, body, extras)

        /** Takes down the posted notifications of chat messages: those whose extras name a conversation. */
        @JvmStatic
        fun clearMessageNotifications() {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.activeNotifications.filter { it.notification.extras.containsKey("conversationId") }.forEach { manager.cancel(it.tag, it.id) }
        }

        /** Posts the notification under the id, or under a new id when none is given; a null notification posts nothing. */
        @JvmStatic
        fun showNotification(id: Int?, notification: Notification?) {
            if (notification == null) return
            NotificationManagerCompat.from(context).notify(id ?: System.currentTimeMillis().toInt(), notification)
        }
    }
}
