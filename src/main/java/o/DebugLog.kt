package o

import android.util.Log

/** Debug lines to the device log; a format's arguments are put in with String.format. */
object DebugLog {
    private const val TAG = "PrireRo"

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun log(format: String, vararg args: Any?) {
        Log.d(TAG, String.format(format, *args))
    }
}
