/*
 * Renders one card row of a lazy list: invoke casts the scope, index, composer and changed flags
 * and forwards them to invokeItem. That method skips the row when the composer is skipping and
 * nothing changed. Otherwise it casts items[index] to CardEntry and builds a shadowed, end-padded,
 * height-capped modifier that fills the weight fraction. It passes that modifier with a resolved
 * background to ListRowComposables.cardRow.
 */
package core

import com.prirero.android.helpers.ContrastModeColor
import kotlin.jvm.internal.Lambda

class ListRowComposables4InvokeItemsDefault4(
    private val items: List<Any?>,
    private val transform: Function2<Any?, Any?, Any?>,
    private val weight: Float,
    private val changedFlags: Int
) : Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        invokeItem(p1 as ListItemScope, p2 as Int, p3 as UiComposer, p4 as Int)
    }

    fun invokeItem(scope: ListItemScope, index: Int, composer: UiComposer, changed: Int) {
        // Only when the scope bits (0xe) of changed are zero is the scope checked with the
        // composer, adding 4 if it changed or 2 if not.
        val dirty = if ((changed and 0xe) == 0) {
            changed or (if (composer.hasChanged(scope)) 4 else 2)
        } else {
            changed
        }
        // Skip the item when nothing it depends on has changed.
        if (((if ((changed and 0x70) == 0) dirty or (if (composer.hasChangedInt(index)) 32 else 16) else dirty) and 0x2db) == 146
            && composer.isSkipping()
        ) {
            composer.skipToGroupEnd()
            return
        }
        // The cast throws if the item at index is not a CardEntry.
        val item = items[index] as CardEntry
        val modifier = SizeModifiers.fillFraction(
            SizeModifiers.sizeRange(
                PaddingModifiers.padSides(
                    ShadowModifiers.dropShadow(
                        UiModifier,
                        Dimension(8.0F),
                        RoundedShapes.rounded(Dimension(8.0F)) as OutlineShape,
                        false,
                        UiColor.withAlpha(ColorDefaults.defaultColor(), 0.15F),
                        UiColor.withAlpha(ColorDefaults.defaultColor(), 0.15F)
                    ),
                    end = Dimension(8.0F)
                ),
                max = Dimension(116.0F)
            ),
            weight
        )
        val resolver = composer.consume(ThemeLocals.colorResolverLocal()) as ColorResolver
        // The last flags argument is ((changedFlags shr 3) and 0x70) or 8; for example,
        // changedFlags 0x380 gives 0x70 or 8 = 0x78.
        ListRowComposables.cardRow(
            item,
            transform,
            PaddingModifiers.padAxes(
                BackgroundModifiers.fill(
                    modifier,
                    resolver.resolve(UiColor.none(), ContrastModeColor.Background1, true),
                    RoundedShapes.rounded(Dimension(8.0F)) as OutlineShape
                ),
                Dimension(8.0F),
                Dimension(0.0F)
            ),
            composer,
            changedFlags shr 3 and 0x70 or 8,
            0
        )
    }
}
