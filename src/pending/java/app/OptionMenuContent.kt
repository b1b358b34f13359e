/*
 * Fills an open choice menu with one entry per option in item.options, each drawn by
 * owner.optionItem with a remembered OptionSelectHandler that closes the menu through flag before
 * passing the picked value to onSelected.
 */
package app

internal class OptionMenuContent(
    private val item: SettingItem.Choice,
    private val owner: SettingsScreen,
    private val flag: ValueState<Boolean>,
    private val onSelected: (String) -> Unit,
    private val changed: Int
) : Function3<ColumnContentScope, UiComposer, Int, Unit> {
    override fun invoke(
        scope: ColumnContentScope,
        composer: UiComposer,
        flags: Int
    ) {
        // Unlike the row content, the flags are not combined with the scope first; the mask is
        // 0x51 and the target 16.
        if ((flags and 0x51) == 16 && composer.isSkipping()) {
            composer.skipGroup()
            return
        }
        // map is used only for its side effects; an empty options list draws no entries.
        item.options.map { option ->
            composer.startGroup(511388516)
            val flagChanged = composer.hasChanged(flag)
            val callbackChanged = composer.hasChanged(onSelected)
            var onItemSelect = composer.rememberedValue()
            // Reuse the remembered handler unless its inputs changed
            if ((flagChanged or callbackChanged) || onItemSelect === UiComposer.empty()) {
                onItemSelect = OptionSelectHandler(onSelected, flag)
                composer.updateRemembered(onItemSelect)
            }
            composer.endGroup()
            owner.optionItem(option, onItemSelect as (String) -> Unit, composer, changed and 0x380)
        }
    }
}
