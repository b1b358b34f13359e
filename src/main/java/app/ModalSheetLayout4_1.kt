/*
 * Suspend block that moves the sheet held by info straight to the captured value with
 * draggableState.snapTo, with no animation step. invoke creates a fresh instance through create
 * and runs it. If snapTo suspends, COROUTINE_SUSPENDED goes back to the caller. On resumption at
 * label 1, a failed result is rethrown before Unit is returned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app

import androidx.compose.material.ModalBottomSheetValue
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class ModalSheetLayout4_1(
    private val info: SheetStateHolder,
    private val value: ModalBottomSheetValue,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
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
            val outcome = info.draggableState.snapTo(value, this)
            // Only a suspended snapTo makes the block return early; any finished result is treated
            // as Unit.
            if ((if (outcome !== COROUTINE_SUSPENDED) Unit else outcome) === coroutineSuspended) {
                return coroutineSuspended
            }
        }
        return Unit
    }

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ModalSheetLayout4_1(info, this.value, completion) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as ModalSheetLayout4_1).invokeSuspend(Result.success(Unit))
    }
}
