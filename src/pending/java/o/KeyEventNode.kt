package o

import android.view.KeyEvent

class KeyEventNode(
    var onKeyDownCallback: ((KeyEventWrapper) -> Boolean)?,
    var onKeyUpCallback: ((KeyEventWrapper) -> Boolean)?
) : Modifier2.Node(), KeyEventListener {

    override fun onKeyDown(event: KeyEvent): Boolean {
        // With no callback set, returns false so the key event counts as unhandled.
        return onKeyDownCallback?.invoke(KeyEventWrapper(event)) ?: false
    }

    override fun onKeyUp(event: KeyEvent): Boolean {
        return onKeyUpCallback?.invoke(KeyEventWrapper(event)) ?: false
    }

}
