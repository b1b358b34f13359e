/*
 * Callback that first sets the controls' sorting to TimeDescending and then sets the held boolean
 * state to false.
 */
package app

import androidx.compose.runtime.MutableState
import com.prirero.android.ui.livestream.state.QnASorting

class SelectTimeDescending(
    private val resolver: QnAControlsState,
    private val c: MutableState<Boolean>
) : () -> Unit {
    override fun invoke(): Unit {
        resolver.sorting.value = QnASorting.TimeDescending
        c.value = false
    }
}
