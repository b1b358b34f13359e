/*
 * Callback that sets the held boolean state to false when invoked.
 */
package app

import androidx.compose.runtime.MutableState

class CloseSortMenu(
    private val c: MutableState<Boolean>
) : () -> Unit {
    override fun invoke(): Unit {
        c.value = false
    }
}
