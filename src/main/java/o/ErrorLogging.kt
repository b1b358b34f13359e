package o

/** Logs a failure that was handled, with what was being done. */
fun Throwable.logError(message: String) = AppLog.logError(this, message)
