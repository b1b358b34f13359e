/*
 * Lays out one settings section as a column node padded by 16dp and filling the width, holding the
 * section title in heading weight and theme color, then a separator and a setting row per item.
 * The node is created or reused inside nested groups, receives its measure policy, density, layout
 * direction and view configuration, then the modifier; each start call is closed by a matching end
 * call in reverse order at the bottom.
 */
package app

import androidx.compose.ui.unit.LayoutDirection
import com.prirero.android.helpers.Themer

class SectionContent(
    private val style: SettingsSection,
    private val rect: SettingsScreen,
    private val typeface: TypefaceResolver,
    private val changed: Int
) : Function2<UiComposer, Int, Unit> {
    override fun invoke(composer: UiComposer, flags: Int) {
        if ((flags and 0xb) == 2 && composer.isSkipping()) {
            composer.skipGroup()
            return
        }
        val modifier = SizeModifiers.fillWidth(PaddingModifiers.padding(UiModifier, Dimension.dp(16.0f)))

        composer.startGroup(-483455358)
        val columnMeasurePolicy = ColumnLayout.measurePolicy(
            Arrangements.defaultVertical(),
            Alignments.defaultHorizontal(),
            composer
        )
        composer.startGroup(-1323940314)
        val density = composer.consume(UiLocals.localDensity()) as ScreenDensity
        val layoutDirection = composer.consume(UiLocals.localLayoutDirection()) as LayoutDirection
        val viewConfiguration = composer.consume(UiLocals.localViewConfig()) as ViewConfig
        val factory = UiNode.factory()
        val materializerOf = LayoutMaterializer.materialize(modifier)
        // Node creation needs a NodeApplier; any other applier stops composition with an
        // IllegalStateException.
        if (composer.getApplier() !is NodeApplier) {
            throw IllegalStateException("Invalid applier")
        }
        composer.startReusableNode()

        // A fresh node is created only while inserting; otherwise the existing node is reused.
        if (composer.isInserting()) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        composer.disableReusing()
        NodeUpdates.set(composer, columnMeasurePolicy, UiNode.policySetter())
        NodeUpdates.set(composer, density, UiNode.densitySetter())
        NodeUpdates.set(composer, layoutDirection, UiNode.layoutDirectionSetter())
        NodeUpdates.set(composer, viewConfiguration, UiNode.viewConfigSetter())
        composer.enableReusing()
        materializerOf(NodeUpdater(composer), composer, 0)
        composer.startGroup(2058660585)

        val title = style.title
        // Converting the Int to Long sign-extends it, but the shift below pushes those bits out:
        // 0xFF112233 becomes 0xFF11223300000000.
        val themeColor: Int = Themer.getThemeColor()
        // Color from the theme's ARGB value, stored in the upper 32 bits
        val color = ColorValue.fromBits(themeColor.toLong().toULong() shl 32)
        val titleModifier = PaddingModifiers.paddingWithDefaults(UiModifier, 0.0f, 0.0f, 0.0f, Dimension.dp(16.0f), 7)
        Texts.text(
            title, titleModifier, color, 0L, null, TextWeight.heading(), null, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, composer, 196656, 0, 131032
        )
        composer.startGroup(882619147)
        // A separator precedes every item, including the first, so one sits between the title and
        // the first row; with no items only the title is drawn.
        style.items.map { item ->
            Separators.separator(null, 0L, 0.0f, 0.0f, composer, 0, 15)
            SettingsScreen.settingRow(rect, item, typeface, composer, changed and 0x380 or 0x40)
        }
        composer.endGroup()
        composer.endGroup()
        composer.endNode()
        composer.endGroup()
        composer.endGroup()
    }
}
