package common

import android.util.Log

/** The app-script log: entries go to the system log under the app's tag. */
object LogM {
    private const val TAG = "PrireRo"

    @JvmStatic fun d(message: String) { Log.d(TAG, message) }

    @JvmStatic fun e(e: Throwable, message: String) { Log.e(TAG, message, e) }
}
