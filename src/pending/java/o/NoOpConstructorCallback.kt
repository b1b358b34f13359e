package o

import kotlin.Unit

/**
 * Stateless no-op default for onTextLayout, and INSTANCE is its sole instance.
 */
class NoOpConstructorCallback private constructor() : (TextLayout) -> Unit {
    override fun invoke(layout: TextLayout) {}
    
    companion object {
        val INSTANCE = NoOpConstructorCallback()
    }
}
