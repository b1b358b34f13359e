/*
 * Compose State whose value the initializer computes once, on first read.
 */
package o

import androidx.compose.runtime.State

class LazyState<T> (initializer: () -> T) : State<T> {
    private val lazyValue = lazy(initializer)

    override val value: T by lazyValue
}
