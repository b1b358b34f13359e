package o

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/** Hands an app-internal intent (an action such as the event teardown) to the app's local broadcast. */
class Navigator(private val context: Context) {
    fun launch(intent: Intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}
