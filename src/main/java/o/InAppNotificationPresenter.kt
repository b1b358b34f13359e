package o

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import common.MainApplication
import java.io.Serializable

/**
 * Hands the payload of an in-app notification signal to the running app's screens, as the local
 * broadcast [ACTION] with the payload in [EXTRA_PAYLOAD].
 */
object InAppNotificationPresenter {
    const val ACTION = "in_app_notification"
    const val EXTRA_PAYLOAD = "notificationPayload"

    @JvmStatic
    fun show(payload: Map<String, Any>) {
        val context = MainApplication.getInstance()
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(Intent(ACTION).putExtra(EXTRA_PAYLOAD, HashMap(payload) as Serializable))
    }
}
