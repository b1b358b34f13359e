/*
 * Composable slot that draws the close drawable with the content description "close", passing the
 * label of the first options item as the fourth Image argument.
 */
package o

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class PollBodyLambda2(private val options: PollOptionsState) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int
    ) {
        // The body is skipped only when flags masked with 0xb equal 2 and the composer allows
        // skipping.
        if ((flags and 0xb) == 2 && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            // options.items must hold at least one entry, since get(0) runs on every pass that is
            // not skipped.
            Image(
                PainterResources.painterResource(com.prirero.wipo.R.drawable.close, composer, 0),
                "close",
                null,
                options.items.get(0).label,
                composer,
                56,
                4
            )
        }
    }
}
