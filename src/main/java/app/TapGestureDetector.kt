@file:Suppress("UNCHECKED_CAST")

package app

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Tap detection for callers that run in an explicit continuation (ModalSheetLayout8): returns
 * COROUTINE_SUSPENDED while detectTapGestures runs.
 */
object TapGestureDetector {
    fun detectTaps(scope: PointerInputScope, onTap: (Offset) -> Unit, continuation: Continuation<*>): Any? =
        suspend { scope.detectTapGestures(onTap = onTap) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
