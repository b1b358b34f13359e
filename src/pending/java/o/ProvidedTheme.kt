/*
 * Provides theme locals to a content lambda: either the alternate config and palette, or the
 * standard palette set. It then renders the content through ThemeWrapper, with colors whose main
 * color comes from the palette local. The changed flags decide whether the whole group is skipped.
 * The finished group's restart scope calls the function again with the caller's flags adjusted.
 */
package o

fun provideTheme(
    alternate: Boolean,
    content: (GroupComposer, Int) -> Unit,
    composer: GroupComposer,
    changed: Int,
    defaults: Int
) {
    var useAlternate = alternate
    val group = composer.beginGroup(399753958)
    // Bit 0 of defaults marks alternate as defaulted, and bit 1 (value 2) marks content as
    // defaulted.
    val alternateDefaulted = defaults and 1
    // Changed bits: which arguments differ from the last composition
    var flags = if (alternateDefaulted != 0) {
        changed or 6
    } else if (changed and 0xe == 0) {
        (if (group.changed(useAlternate)) 4 else 2) or changed
    } else {
        changed
    }
    if (defaults and 2 != 0) {
        flags = flags or 0x30
    } else if (changed and 0x70 == 0) {
        // Content's flag slot is 0x70: 32 means its instance changed and 16 means it is the same.
        flags = flags or if (group.changedInstance(content)) 32 else 16
    }
    // Skips only when the masked flags read 2 plus 16, as when both alternate and content compare
    // equal, and the composer allows skipping.
    if (flags and 0x5b == 18 && group.isSkipping()) {
        group.skipGroup()
    } else {
        if (alternateDefaulted != 0) {
            useAlternate = false
        }
        val values: Array<ProvidedLocal<*>> = if (useAlternate) {
            arrayOf<ProvidedLocal<*>>(
                ProvidedLocal(
                    ThemeLocals.configLocal(),
                    AlternateThemeConfig(), true
                ), ProvidedLocal(
                    ThemeLocals.paletteLocal(),
                    AlternatePalette(), true
                )
            )
        } else {
            arrayOf<ProvidedLocal<*>>(
                ProvidedLocal(
                    StandardLocals.paletteSetLocal(),
                    PaletteDefaults.standard(), true
                )
            )
        }
        LocalProviders.provide(values.copyOf(),
            ComposableLambdas.wrap(group, -1073236058) { inner: GroupComposer, innerChanged: Int ->
                if (innerChanged and 0xb == 2 && inner.isSkipping()) {
                    inner.skipGroup()
                } else {
                    // When useAlternate is true, the palette local read here is the
                    // AlternatePalette; otherwise this call does not provide it, so the value
                    // comes from an enclosing provider. Shifting flags left by six moves content's
                    // bits from 0x70 to 0x1c00, the slot of render's fourth argument.
                    ThemeWrapper.render(
                        ThemeColors.copyWithDefaults(
                            ThemeColorsAccess.colors(inner),
                            (inner.read(ThemeLocals.paletteLocal()) as Palette).mainColor(),
                            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                            false, 8190
                        ), null, null, content, inner, flags shl 6 and 0x1c00, 6
                    )
                }
            }, group, 56
        )
    }
    val scope = group.finishGroup()
    if (scope != null) {
        scope.updateBlock { next: GroupComposer, _: Int ->
            // Carries the caller's changed bits over to the restarted call
            val restartFlags = changed or 1
            // In each three-bit slot, 4 becomes 2, while 2 and 6 stay as they are: changed 4 gives
            // restartFlags 5, lowBits 0 and highBits 4, so the result is 1 or 2, which is 3.
            val lowBits = 0x12492492 and restartFlags
            val highBits = 0x24924924 and restartFlags
            provideTheme(
                useAlternate, content, next,
                (restartFlags and 0xc9249249.toInt()) or ((highBits shr 1) or lowBits) or ((lowBits shl 1) and highBits),
                defaults
            )
        }
    }
}
