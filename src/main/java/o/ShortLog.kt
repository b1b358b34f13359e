package o

import common.Logger

/**
 * The app's short-hand log: messages, and failures that are passed on instead of thrown, through [Logger].
 */
object ShortLog {
    /** Logs a message. */
    @JvmStatic
    fun log(message: String) {
        Logger.log(message)
    }

    /** Logs a failure that was handled. */
    @JvmStatic
    fun warn(e: Throwable?) {
        Logger.warn(e?.message.toString(), e)
    }

    /** Logs a message with the failure behind it, if any. */
    @JvmStatic
    fun warn(message: Any?, e: Throwable?) {
        Logger.warn(message.toString(), e)
    }
}
