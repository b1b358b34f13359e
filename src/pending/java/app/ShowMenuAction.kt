package app

class ShowMenuAction(
    private val flag: ValueState<Boolean>
) : () -> Unit {
    /**
     * Opens the menu by setting the shared flag to true.
     */
    override fun invoke() {
        SettingsScreen.setMenuExpanded(flag, true)
    }
}
