/*
 * Callback that opens a menu by setting its expanded flag to true.
 */
package app

import androidx.compose.runtime.MutableState

class ShowMenuAction(
    private val flag: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        SettingsScreen.setMenuExpanded(flag, true)
    }
}
