/*
 * Draws one choice setting inside a row: the item's title, its current value stretched across the
 * remaining width, and a popup menu whose open state is read from flag. Closing the menu goes
 * through a remembered HideMenuAction, and the menu's entries come from an OptionMenuContent built
 * with the same item, owner, flag and callback.
 */
package app

class ChoiceRowContent(
    private val item: SettingItem.Choice,
    private val flag: ValueState<Boolean>,
    private val owner: SettingsScreen,
    private val onSelected: (String) -> Unit,
    private val changed: Int
) : Function3<RowContentScope, UiComposer, Int, Unit> {
    override fun invoke(
        scope: RowContentScope,
        composer: UiComposer,
        flags: Int
    ) {
        // Fold the scope's change state into the flags before deciding whether to skip
        val dirty = if ((flags and 0xe) == 0) flags or (if (composer.hasChanged(scope)) 4 else 2) else flags
        // Skips only when the masked flags equal 18: flags 0 with an unchanged scope give dirty 2,
        // which does not skip, while flags 16 give 18 and skip if the composer allows it.
        if ((dirty and 0x5b) == 18 && composer.isSkipping()) {
            composer.skipGroup()
            return
        }

        val titleAlignment = TextAlignment.fromValue(TextAlignment.labelAlignment())
        Texts.text(
            item.title, null, 0L, 0L, null, null, null, 0L, null, titleAlignment, 0L, 0,
            false, 0, 0, null, null, composer, 0, 0, 130558
        )
        val valueAlignment = TextAlignment.valueAlignment()
        // Weight 1.0 lets the value take the width left after the title.
        Texts.text(
            item.value, RowContentScope.weight(scope, UiModifier, 1.0f), 0L, 0L, null, null, null, 0L, null,
            TextAlignment.fromValue(valueAlignment), 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 130556
        )

        val expanded = SettingsScreen.isMenuExpanded(flag)
        composer.startGroup(1157296644)
        val flagChanged = composer.hasChanged(flag)
        var onDismiss = composer.rememberedValue()
        // Reuse the remembered dismiss callback unless the state changed
        if (flagChanged || onDismiss === UiComposer.empty()) {
            onDismiss = HideMenuAction(flag)
            composer.updateRemembered(onDismiss)
        }
        composer.endGroup()
        PopupMenus.popupMenu(
            expanded,
            onDismiss as () -> Unit,
            null,
            0L,
            null,
            LambdaWrappers.wrap(
                composer,
                -16924039,
                OptionMenuContent(item, owner, flag, onSelected, changed)
            ) as Function3<ColumnContentScope, UiComposer, Int, Unit>,
            composer,
            196608,
            28
        )
    }
}
