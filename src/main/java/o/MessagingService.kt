/*
 * Handles Firebase Cloud Messaging callbacks: data payloads go into a Bundle for PushNotification,
 * and each new token refreshes the device status document and is logged.
 */
package o

import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.prirero.android.models.DeviceStatus
import common.AppLogger

class MessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Messages with no data entries, such as notification-only ones, are dropped before any
        // Bundle is built.
        if (remoteMessage.getData().isEmpty()) {
            return
        }
        // Copy the message payload into a Bundle for the notification handler
        val bundle = Bundle()
        for ((key, value) in remoteMessage.getData()) {
            bundle.putString(key, value)
        }
        PushNotification.fromBundle(bundle).process()
    }

    override fun onNewToken(str: String) {
        super.onNewToken(str)
        // The token string is not passed to this call.
        DeviceStatus.updateDeviceStatusDocument()
        AppLogger.log("FCM token received: $str")
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
    }
}
