/*
 * Suspend block that animates the sheet held by info to the captured target value, passing f as
 * the second argument to draggableState.animateTo. invoke builds a fresh copy through create and
 * starts it at label 0. If the animation suspends, COROUTINE_SUSPENDED goes back to the caller. On
 * resumption at label 1, a failed result is rethrown; otherwise the block returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app

import androidx.compose.material.ModalBottomSheetValue
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class ModalSheetLayout3_1(
    private val info: SheetStateHolder,
    private val value: ModalBottomSheetValue,
    private val f: Float,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * 0 means not yet started and 1 means waiting on animateTo; no other value is ever stored.
     */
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
            this.label = 1
            val outcome = info.draggableState.animateTo(value, this.f, this)
            if ((if (outcome !== COROUTINE_SUSPENDED) Unit else outcome) === coroutineSuspended) {
                return coroutineSuspended
            }
        }
        return Unit
    }

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ModalSheetLayout3_1(info, this.value, f, completion) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as ModalSheetLayout3_1).invokeSuspend(Result.success(Unit))
    }
}
