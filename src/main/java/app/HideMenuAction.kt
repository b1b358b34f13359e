/*
 * Callback that closes a menu by setting its expanded flag to false.
 */
package app

import androidx.compose.runtime.MutableState

internal class HideMenuAction(
    private val flag: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        SettingsScreen.setMenuExpanded(flag, false)
    }
}
