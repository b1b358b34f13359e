/*
 * Modifier node that takes platform key events as a KeyEventListener, wraps each in a Compose key
 * event and passes it to the matching callback, which can be swapped after creation.
 */
package o

import android.view.KeyEvent
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent

class KeyEventNode(
    var onKeyDownCallback: ((ComposeKeyEvent) -> Boolean)?,
    var onKeyUpCallback: ((ComposeKeyEvent) -> Boolean)?
) : Modifier.Node(), KeyEventListener {

    override fun onKeyDown(event: KeyEvent): Boolean {
        // With no callback set, the event is reported as not handled.
        return onKeyDownCallback?.invoke(ComposeKeyEvent(event)) ?: false
    }

    override fun onKeyUp(event: KeyEvent): Boolean {
        return onKeyUpCallback?.invoke(ComposeKeyEvent(event)) ?: false
    }

}
