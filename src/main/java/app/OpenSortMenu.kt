/*
 * Callback that sets the held boolean state to true when invoked.
 */
package app

import androidx.compose.runtime.MutableState

class OpenSortMenu(
    private val c: MutableState<Boolean>
) : () -> Unit {
    override fun invoke(): Unit {
        c.value = true
    }
}
