/*
 * Reports a throwable passed to a flow error handler through ErrorReporter, then finishes with
 * Unit. Each invoke call makes a fresh instance holding that throwable and runs invokeSuspend at
 * once, without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o

import kotlin.Result
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorHandlerLambda(
    continuation: Continuation<Any?>?,
) : SuspendLambda(3, continuation), Function3<FlowCollector<*>, Throwable, Continuation<Any?>, Any?> {
    private var label = 0
    private var e: Throwable? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        ErrorReporter.report(this.e!!)
        return Unit
    }

    override fun invoke(flowCollector: FlowCollector<*>, th: Throwable, continuation: Continuation<Any?>): Any? {
        val lambda = ErrorHandlerLambda(continuation)
        // Must be set before invokeSuspend, which dereferences it with !!.
        lambda.e = th
        return lambda.invokeSuspend(Result.success(Unit))
    }
}
