package common

import android.util.Log

/** The notification side of the app's services: scheduled jobs report through it. */
object NotificationServices {
    private const val TAG = "NotificationServices"

    @JvmStatic
    fun getInstance(): NotificationServices = this

    @JvmStatic
    fun logError(message: String) {
        Log.e(TAG, message)
    }
}
