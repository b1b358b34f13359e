package common

/** The app-script log: entries go to the system log under the app's tag, through [Logger]. */
object LogM {
    @JvmStatic fun d(message: String) { Logger.debug(message) }

    @JvmStatic fun e(e: Throwable, message: String) { Logger.error(message, e) }
}
