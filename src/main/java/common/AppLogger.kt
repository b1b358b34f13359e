package common

import android.util.Log

/** The app's log for the legal and policy code: entries go to the system log under the app's tag. */
object AppLogger {
    private const val TAG = "PrireRo"

    @JvmStatic fun logDebug(message: String) { Log.d(TAG, message) }

    @JvmStatic fun logError(e: Throwable) { Log.e(TAG, e.message.toString(), e) }

    @JvmStatic fun error(message: String) { Log.e(TAG, message) }

    @JvmStatic fun log(tag: String, message: String?) { Log.d(tag, message.toString()) }

    @JvmStatic fun log(message: String) { Log.d(TAG, message) }
}
