/*
 * Suspend block whose first argument, stored as scope by create, is cast to PointerInputScope and
 * handed to TapGestureDetector.detectTaps along with a callback that wraps onTap. If that call
 * suspends, the block returns COROUTINE_SUSPENDED and later resumes at label 1, where only a
 * failure is rethrown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class ModalSheetLayout8(private val onTap: () -> Unit, continuation: Continuation<*>?): SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Set only by create; invokeSuspend needs it to be a PointerInputScope, or the cast on the
     * first run throws.
     */
    private var scope: Any? = null
    private var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val label: Int = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            val pointerScope = this.scope as PointerInputScope
            val function1: (Offset) -> Unit = ModalSheetLayout8_1(onTap)
            this.label = 1
            if (TapGestureDetector.detectTaps(pointerScope, function1, this) === coroutineSuspended) {
                return coroutineSuspended
            }
        }
        return Unit
    }

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = ModalSheetLayout8(onTap, completion)
        // Without this, the new instance's scope stays null and the cast in invokeSuspend fails.
        lambda.scope = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as ModalSheetLayout8).invokeSuspend(Result.success(Unit))
    }
}
