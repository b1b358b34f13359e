package common

import android.util.Log

/**
 * Reports the failures the app recovers from: each goes to the system log with its stack trace.
 */
object ErrorReporter {
    private const val TAG = "PrireRo"

    @JvmStatic
    fun report(e: Throwable) {
        Log.e(TAG, e.message.toString(), e)
    }

    @JvmStatic
    fun reportError(e: Throwable) = report(e)

    @JvmStatic
    fun reportMessage(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun logException(e: Throwable) = report(e)

    @JvmStatic
    fun logError(e: Throwable, reason: String) {
        Log.e(TAG, reason, e)
    }
}
