/*
 * Shows the poll icon from the UI state when one is set, passing both parts of the pair to
 * PollIcon.
 */
package o

import kotlin.Unit
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

class PollIconLambda(private val uiState: PollUiState) :
    Lambda<Unit>(3), Function3<PollScope, Composer, Int, Unit> {
    override fun invoke(
        pollScope: PollScope,
        composer: Composer,
        flags: Int
    ) {
        val icon: IconPair? = uiState.icon
        // A null icon emits nothing at all.
        if (icon != null) {
            PollComposables.PollIcon(icon.first, icon.second, composer, 0)
        }
    }
}
