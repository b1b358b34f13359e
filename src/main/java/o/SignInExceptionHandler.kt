/*
 * Coroutine exception handler that only logs each uncaught exception through AppLog.
 */
package o

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The context finds this element as its handler only when the key passed is
 * CoroutineExceptionHandler.Key.
 */
class SignInExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLog.error(exception)
    }
}
