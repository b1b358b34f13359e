/*
 * Runs a suspend block through the CoroutineRunner taken from the caller's coroutine context.
 */
package o

import kotlin.coroutines.coroutineContext

internal suspend fun runScoped(function: suspend () -> Any?): Any? {
    return CoroutineRunner.fromContext(coroutineContext).execute(
        function
    )
}
