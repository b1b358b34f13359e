package util

/** The app's log: messages under one tag. */
object Log {
    private const val TAG = "PrireRo"

    @JvmStatic
    fun e(message: String, throwable: Throwable? = null) {
        android.util.Log.e(TAG, message, throwable)
    }

    @JvmStatic
    fun d(message: String) {
        android.util.Log.d(TAG, message)
    }
}
