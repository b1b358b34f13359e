package app

/**
 * Closes the menu and serves as the popup's dismiss callback.
 */
internal class HideMenuAction(
    private val flag: ValueState<Boolean>
) : () -> Unit {
    override fun invoke() {
        SettingsScreen.setMenuExpanded(flag, false)
    }
}
