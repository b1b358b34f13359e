/*
 * Click handler that edits a caller-owned list of selected answer ids in place, toggling the
 * answer in multi-select mode or replacing the whole selection in single-select mode.
 */
package o

import com.prirero.android.ui.livestream.model.PollAnswer
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class PollAnswerSelectAction(
    private val isMultiple: Boolean,
    private val canAddMore: Boolean,
    private val selectedIds: MutableList<String>,
    private val uiState: PollUiState,
    private val answer: PollAnswer
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // canAddMore skips the limit check; with limit 2, selection [a, b] and canAddMore false,
        // tapping c changes nothing while tapping a removes it.
        if (isMultiple) {
            // removes a selected answer, adds an unselected one while the limit allows it
            if (!selectedIds.remove(answer.id) && (canAddMore || selectedIds.size < uiState.limit)) {
                selectedIds.add(answer.id)
            }
        } else {
            // Clearing first leaves exactly one id, even when this answer was already selected.
            selectedIds.clear()
            selectedIds.add(answer.id)
        }
    }
}
