/*
 * Handles a picked option by closing the menu through the flag, then passing the value on.
 */
package app

import androidx.compose.runtime.MutableState

internal class OptionSelectHandler(
    private val onSelected: (String) -> Unit,
    private val flag: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(value: String) {
        SettingsScreen.setMenuExpanded(flag, false)
        onSelected(value)
    }
}
