package o

import android.util.Log

/** Reports a failure the app recovers from: it goes to the system log with its stack trace. */
object ErrorReporter {
    private const val TAG = "PrireRo"

    @JvmStatic
    fun report(e: Throwable) {
        Log.e(TAG, e.message.toString(), e)
    }
}
