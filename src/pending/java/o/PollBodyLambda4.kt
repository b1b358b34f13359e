/*
 * Composable body that shows the given text with centred text alignment and no modifier of its
 * own.
 */
package o

import kotlin.Unit
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

internal class PollBodyLambda4(private val text: String) :
    Lambda<Unit>(3), Function3<VisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        visibilityScope: VisibilityScope,
        composer: Composer,
        flags: Int
    ) {
        // With flags masked by 0x51 equal to 16 and skipping allowed, the Text call is skipped.
        if ((flags and 0x51) == 16 && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            // Unlike the wrap-content variant, Text gets a null modifier and 0 as its change-flags
            // argument.
            Text(
                text, null, 0L, 0L, null, null, null, 0L, null,
                TextAlignment.boxed(TextAlignment.Companion.center()), 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 130558
            )
        }
    }
}
