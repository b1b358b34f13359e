package o

import android.util.Log

/** The activation screens' log: errors, warnings and debug lines to the device log. */
object AppLog {
    private const val TAG = "PrireRo"

    @JvmStatic
    fun error(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }

    @JvmStatic
    fun error(message: String?) {
        Log.e(TAG, message ?: "")
    }

    @JvmStatic
    fun error(tag: String, message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }

    @JvmStatic
    fun warning(message: String) {
        Log.w(TAG, message)
    }

    @JvmStatic
    fun info(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }
}
