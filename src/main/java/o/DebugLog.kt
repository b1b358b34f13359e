package o

import common.Logger

/** Debug lines to the device log; a format's arguments are put in with String.format. */
object DebugLog {
    @JvmStatic
    fun log(message: String) {
        Logger.debug(message)
    }

    @JvmStatic
    fun log(format: String, vararg args: Any?) {
        Logger.debug(String.format(format, *args))
    }
}
