/*
 * Sends messages to logcat under one tag. The warning and error calls also log the throwable's
 * stack trace.
 */
package core

import android.util.Log

/** The web view's log, written to logcat. */
object Logger {
    private const val TAG = "PrireRo"

    fun log(message: String) {
        Log.i(TAG, message)
    }

    fun logFormat(format: String, vararg args: Any?) {
        // The message is formatted with the default locale before it is logged.
        Log.d(TAG, String.format(format, *args))
    }

    fun logWarning(e: Throwable, message: String) {
        Log.w(TAG, message, e)
    }

    fun logError(e: Throwable, message: String) {
        Log.e(TAG, message, e)
    }
}
