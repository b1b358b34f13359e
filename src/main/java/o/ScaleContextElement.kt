/*
 * A coroutine context element that carries a scale value, stored under its companion Key.
 */
package o

import kotlin.coroutines.CoroutineContext

interface ScaleContextElement : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = Key
    val scale: Float

    companion object Key : CoroutineContext.Key<ScaleContextElement>
}
