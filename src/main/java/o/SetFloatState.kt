/*
 * Returns a suspend block that, once launched, writes target into state.
 */
package o

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal fun setFloatState(
    target: Float,
    state: MutableState<Float>,
): suspend CoroutineScope.() -> Unit = {
    state.value = target
}
