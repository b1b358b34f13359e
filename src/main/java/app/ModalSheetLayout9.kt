/*
 * Semantics block that sets the captured content description and registers an onClick action. That
 * action, ModalSheetLayout9_1, runs the given callback and reports the click as handled by
 * returning true.
 */
package app

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import kotlin.jvm.internal.Lambda

class ModalSheetLayout9(
    private val contentDescription: String,
    private val onClick: () -> Unit
) : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(valueSetter: SemanticsPropertyReceiver) {
        valueSetter.contentDescription = this.contentDescription
        valueSetter.onClick(
            action = ModalSheetLayout9_1(onClick)
        )
    }
}
