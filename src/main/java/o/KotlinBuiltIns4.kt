package o

import android.util.Log

/**
 * The app's short-hand log: messages, and failures that are passed on instead of thrown.
 */
object KotlinBuiltIns4 {
    private const val TAG = "PrireRo"

    /** Logs a message. */
    @JvmStatic
    fun findIgnoreUnknownProperties(message: String) {
        Log.i(TAG, message)
    }

    /** Logs a failure that was handled. */
    @JvmStatic
    fun BuiltInFictitiousFunctionClassFactory(e: Throwable?) {
        Log.w(TAG, e?.message.toString(), e)
    }

    /** Logs a message with the failure behind it, if any. */
    @JvmStatic
    fun native_onBookmarkMouseUpEvent(message: Any?, e: Throwable?) {
        Log.w(TAG, message.toString(), e)
    }
}
