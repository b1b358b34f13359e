/*
 * A shared layout callback that does nothing, used as TaggedText's default onTextLayout argument.
 */
package o

import kotlin.Unit
import androidx.compose.ui.text.TextLayoutResult

class NoOpConstructorCallback private constructor() : (TextLayoutResult) -> Unit {
    override fun invoke(layout: TextLayoutResult) {}
    
    companion object {
        val INSTANCE = NoOpConstructorCallback()
    }
}
