@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.ProduceStateScopeImpl

import kotlinx.coroutines.CoroutineScope

/**
 * Returns a coroutine block that runs [producer] in a [StateProducerScope] bound to [state]
 * and to the launching scope's context.
 */
internal fun <T> stateProducerBlock(
    producer: suspend ProduceStateScope<T>.() -> Unit,
    state: MutableState<T>
): suspend CoroutineScope.() -> Unit = {
    ProduceStateScopeImpl(state, coroutineContext).producer()
}
