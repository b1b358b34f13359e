/*
 * Composable body that shows the given text with centred text alignment inside a wrap-content
 * modifier.
 */
package o

import kotlin.Unit
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

internal class PollBodyLambda1(private val text: String) :
    Lambda<Unit>(3), Function3<VisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        visibilityScope: VisibilityScope,
        composer: Composer,
        flags: Int
    ) {
        // When flags masked with 0x51 equal 16 and the composer reports it may skip, only
        // skipToGroupEnd runs and no Text is emitted; otherwise the text is drawn again.
        if ((flags and 0x51) == 16 && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifiers.wrapContentSize(Modifier.Companion)
            val textAlign = TextAlignment.Companion.center()
            // trailing arguments: composer, change flags and default mask
            Text(
                text, modifier, 0L, 0L, null, null, null, 0L, null,
                TextAlignment.boxed(textAlign), 0L, 0, false, 0, 0, null, null, composer, 48, 0,
                130556
            )
        }
    }
}
