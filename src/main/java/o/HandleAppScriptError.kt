package o

/**
 * A failed app script as a result value: logged, then answered as a map with `ok` = false and the
 * failure's message, which runAppScript stores like any other answer that is not ok.
 */
internal fun handleAppScriptError(throwable: Throwable): Any? {
    ErrorLogger.log(throwable)
    return mapOf("ok" to false, "message" to throwable.message)
}
