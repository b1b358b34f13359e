package o

import kotlin.Unit

/**
 * Stateless no-op layout callback, and the private constructor makes INSTANCE the only one.
 */
class IgnoreConstructorCallback private constructor() : (TextLayout) -> Unit {
    override fun invoke(p1: TextLayout) {}
    
    companion object {
        val INSTANCE = IgnoreConstructorCallback()
    }
}
