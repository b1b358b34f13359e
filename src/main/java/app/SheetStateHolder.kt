@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

@file:OptIn(ExperimentalMaterialApi::class)

package app

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.animateTo
import androidx.compose.material.snapTo
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A modal bottom sheet's state, whose draggable state the sheet's coroutines (ModalSheetLayout3_1,
 * ModalSheetLayout4_1) move with an explicit continuation.
 */
internal class SheetStateHolder(val sheetState: ModalBottomSheetState) {
    val draggableState = SheetDraggableState(sheetState)
}

/**
 * Runs the sheet's anchored-draggable moves in the caller's continuation: returns
 * COROUTINE_SUSPENDED while the move runs, and resumes the continuation when it ends.
 */
internal class SheetDraggableState(private val sheetState: ModalBottomSheetState) {
    fun animateTo(value: ModalBottomSheetValue, velocity: Float, continuation: Continuation<*>): Any? =
        suspend { sheetState.anchoredDraggableState.animateTo(value, velocity) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    fun snapTo(value: ModalBottomSheetValue, continuation: Continuation<*>): Any? =
        suspend { sheetState.anchoredDraggableState.snapTo(value) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
