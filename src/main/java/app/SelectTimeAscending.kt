/*
 * Callback that first sets the controls' sorting to TimeAscending and then sets the held boolean
 * state to false.
 */
package app

import androidx.compose.runtime.MutableState
import com.prirero.android.ui.livestream.state.QnASorting

class SelectTimeAscending(
    private val resolver: QnAControlsState,
    private val c: MutableState<Boolean>
) : () -> Unit {
    override fun invoke(): Unit {
        resolver.sorting.value = QnASorting.TimeAscending
        c.value = false
    }
}
