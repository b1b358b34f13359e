/*
 * A shared layout callback that ignores every result, used as ClickableStyledText's default.
 */
package o

import kotlin.Unit
import androidx.compose.ui.text.TextLayoutResult

class IgnoreConstructorCallback private constructor() : (TextLayoutResult) -> Unit {
    override fun invoke(p1: TextLayoutResult) {}
    
    companion object {
        val INSTANCE = IgnoreConstructorCallback()
    }
}
