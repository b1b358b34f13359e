package o

import kotlin.coroutines.coroutineContext

// Runs the block directly when no ContextElement is present; otherwise the element wraps the same call.
suspend fun <R> withContextElement(block: (Long) -> R): R {
    // Null when the calling coroutine's context carries no ContextElement.
    val element = coroutineContext[ContextElement.Key]
    if (element == null) {
        return Dispatcher.dispatcherOf(coroutineContext).dispatch(block)
    }
    return element.resume { Dispatcher.dispatcherOf(coroutineContext).dispatch(block) }
}
