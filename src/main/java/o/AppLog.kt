/*
 * Passes the activation screens' log calls straight to common.Logger; several methods are aliases
 * of one another, and those taking a message and a throwable without a tag log under "AppLog".
 */
package o

import common.Logger

/** The activation screens' log: errors, warnings and debug lines to the device log, through [Logger]. */
object AppLog {
    @JvmStatic
    fun error(throwable: Throwable) {
        Logger.logError(throwable)
    }

    @JvmStatic
    fun error(message: String?) {
        // A null message is logged as an empty line instead of being passed on as null.
        Logger.error(message ?: "")
    }

    @JvmStatic
    fun error(tag: String, message: String, throwable: Throwable) {
        Logger.error(tag, message, throwable)
    }

    /** The scanner's failed scripts. */
    @JvmStatic
    fun logError(throwable: Throwable, message: String) {
        Logger.error("AppLog", message, throwable)
    }

    /**
     * Same as logError, with the two arguments in the other order.
     */
    @JvmStatic
    fun logException(message: String, throwable: Throwable) = logError(throwable, message)

    @JvmStatic
    fun warning(message: String) {
        Logger.warn(message)
    }

    @JvmStatic
    fun info(message: String) {
        Logger.log(message)
    }

    @JvmStatic
    fun log(message: String) {
        // Logs at debug level, exactly as debug does; only info goes through Logger.log.
        Logger.debug(message)
    }

    @JvmStatic
    fun debug(message: String) {
        Logger.debug(message)
    }

    @JvmStatic
    fun warn(message: String) {
        Logger.warn(message)
    }

    @JvmStatic
    fun error(throwable: Throwable, message: String) {
        Logger.error("AppLog", message, throwable)
    }
}
