package common

/** The app's log for the legal and policy code: entries go to the system log under the app's tag, through [Logger]. */
object AppLogger {
    @JvmStatic fun logDebug(message: String) { Logger.debug(message) }

    @JvmStatic fun logError(e: Throwable) { Logger.logError(e) }

    @JvmStatic fun logError(e: Throwable, message: String) { Logger.error(message, e) }

    @JvmStatic fun error(message: String) { Logger.error(message) }

    @JvmStatic fun error(tag: String, message: String, e: Throwable) { Logger.error(tag, message, e) }

    @JvmStatic fun log(tag: String, message: String?) { Logger.debug(tag, message.toString()) }

    @JvmStatic fun log(message: String) { Logger.debug(message) }
}
