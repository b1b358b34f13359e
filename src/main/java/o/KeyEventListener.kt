package o

import android.view.KeyEvent

/**
 * Receives the key down and key up events of a view (KeyEventNode); true means handled.
 */
interface KeyEventListener {
    fun onKeyDown(event: KeyEvent): Boolean

    fun onKeyUp(event: KeyEvent): Boolean
}
