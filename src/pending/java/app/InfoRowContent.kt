/*
 * Draws a read-only setting row: the item's title with label alignment, then its value with value
 * alignment and weight 1.0 so it fills the remaining row width; unlike the choice row it adds no
 * menu.
 */
package app

class InfoRowContent(
    private val item: SettingItem.Info
) : Function3<RowContentScope, UiComposer, Int, Unit> {
    override fun invoke(
        scope: RowContentScope,
        composer: UiComposer,
        flags: Int
    ) {
        // Fold the scope's change state into the flags before deciding whether to skip
        val dirty = if ((flags and 0xe) == 0) flags or (if (composer.hasChanged(scope)) 4 else 2) else flags
        // Same skip rule as the choice row: only masked flags of 18 with a skipping composer end
        // early.
        if ((dirty and 0x5b) == 18 && composer.isSkipping()) {
            composer.skipGroup()
            return
        }
        Texts.text(
            item.title, null, 0L, 0L, null, null, null, 0L, null,
            TextAlignment.fromValue(TextAlignment.labelAlignment()), 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 130558
        )

        val valueAlignment = TextAlignment.valueAlignment()
        Texts.text(
            item.value, RowContentScope.weight(scope, UiModifier, 1.0f), 0L, 0L, null, null, null, 0L, null,
            TextAlignment.fromValue(valueAlignment), 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 130556
        )
    }
}
