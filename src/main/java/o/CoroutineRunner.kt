package o

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Runs suspend blocks for the coroutine whose context holds it; a context without a runner of its
 * own runs them directly.
 */
open class CoroutineRunner : AbstractCoroutineContextElement(Key) {
    open suspend fun execute(function: suspend () -> Any?): Any? = function()

    companion object Key : CoroutineContext.Key<CoroutineRunner> {
        private val direct = CoroutineRunner()

        fun fromContext(context: CoroutineContext): CoroutineRunner = context[Key] ?: direct
    }
}
