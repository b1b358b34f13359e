package o

import kotlinx.coroutines.CoroutineScope

/**
 * Returns a coroutine block that runs [producer] in a [StateProducerScope] bound to [state]
 * and to the launching scope's context.
 */
internal fun <T> stateProducerBlock(
    producer: suspend StateProducerScope<T>.() -> Unit,
    state: StateHolder<T>
): suspend CoroutineScope.() -> Unit = {
    StateProducerScope(state, coroutineContext).producer()
}
