/*
 * Coroutine context element whose companion Key lets a context lookup retrieve it by type.
 */
package o

import kotlin.coroutines.CoroutineContext

interface SuspendScope : CoroutineContext.Element {

    override val key: CoroutineContext.Key<*> get() = Key

    fun <R> produce(): Any?

    companion object Key : CoroutineContext.Key<SuspendScope>
}
