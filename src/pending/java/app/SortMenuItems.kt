/*
 * Draws two clickable text rows, labeled from the newest and upvotes translation keys, each at
 * least 100 dp wide with 12 dp padding. Clicking the first row sets sorting to TimeAscending,
 * clicking the second sets it to Upvotes, and both set c to false. The composer caches each click
 * action and rebuilds it only when resolver or c changes or the slot is still empty. The whole
 * body is skipped when the masked change flags equal 16 and the composer is skipping.
 */
package app

import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.ui.livestream.state.QnASorting

class SortMenuItems(
    private val helper: ContrastModeHelper,
    private val color: LabelColors,
    private val resolver: Resolver,
    private val c: MutableState<Boolean>,
    private val i: Int
) : (Any?, Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o1: Any?, o2: Any?, o3: Any?) {
        val e = o1 as ItemScope
        val composer = o2 as Composer
        val changed = (o3 as Number).toInt()
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val newestLabel = Translations.instance().translate("qna.sort_options.newest")
            // In Dark appearance the background is the helper's Background1 color shifted into the
            // upper 32 bits; otherwise it is the first background color.
            val newestModifier = Paddings.padding(
                Backgrounds.background(
                    SizeModifiers.widthIn(Modifier.EMPTY, Dimens.dp(100.0f), 0.0f, 2),
                    if (helper.appearance == ContrastModeHelper.Appearance.Dark)
                        ColorValues.of(helper.colorOf(ContrastModeColor.Background1).toULong() shl 32)
                    else color.backgrounds.get(0).value,
                    Shapes.rectangle()
                ),
                Dimens.dp(12.0f)
            )
            // Reuses the remembered click action unless its inputs changed.
            composer.startReplaceableGroup(511388516)
            // Because or does not short-circuit, changed() runs for both resolver and c on every
            // pass, even when the first call already reports a change.
            val resolverChanged = composer.changed(resolver)
            val stateChanged = composer.changed(c)
            // An unfilled slot returns the empty sentinel, so the first composition also builds
            // and stores the action.
            var newestAction: Any? = composer.rememberedValue()
            if ((resolverChanged or stateChanged) || newestAction == Composer.Defaults.empty()) {
                newestAction = SortMenuSelectTimeAscending(resolver, c)
                composer.updateRememberedValue(newestAction)
            }
            composer.endReplaceableGroup()
            // The remembered value is cast to a plain callback and attached as the row's click
            // handler.
            val newestClickable = Clickables.clickable(newestModifier, false, newestAction as () -> Unit, 7)
            // Puts the raw bits of 12.0f in the lower 32 bits and 1 in the upper word before
            // building the text size.
            val newestSize = TextUnits.of((12.0f.toBits().toLong() and 0xffffffffL) or 0x100000000L)
            // The highlight is used for every sorting except Upvotes, so both TimeAscending and
            // TimeDescending highlight this row.
            val newestColor = if (resolver.sorting.value == QnASorting.Upvotes)
                color.foregrounds.get(0).value
            else color.highlight
            Texts.text(
                newestLabel, newestClickable, newestColor, newestSize, null,
                TextWeight.Defaults.normal(), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 199680, 0, 131024
            )

            val upvotesSize = TextUnits.of((12.0f.toBits().toLong() and 0xffffffffL) or 0x100000000L)
            val upvotesLabel = Translations.instance().translate("qna.sort_options.upvotes")
            val upvotesModifier = Paddings.padding(
                Backgrounds.background(
                    SizeModifiers.widthIn(Modifier.EMPTY, Dimens.dp(100.0f), 0.0f, 2),
                    if (helper.appearance == ContrastModeHelper.Appearance.Dark)
                        ColorValues.of(helper.colorOf(ContrastModeColor.Background1).toULong() shl 32)
                    else color.backgrounds.get(0).value,
                    Shapes.rectangle()
                ),
                Dimens.dp(12.0f)
            )
            // Uses the same group key and caching steps as the first row, but here it stores a
            // SortMenuSelectUpvotes action.
            composer.startReplaceableGroup(511388516)
            val upvotesResolverChanged = composer.changed(resolver)
            val upvotesStateChanged = composer.changed(c)
            var upvotesAction: Any? = composer.rememberedValue()
            if ((upvotesResolverChanged or upvotesStateChanged) || upvotesAction == Composer.Defaults.empty()) {
                upvotesAction = SortMenuSelectUpvotes(resolver, c)
                composer.updateRememberedValue(upvotesAction)
            }
            composer.endReplaceableGroup()
            val upvotesClickable = Clickables.clickable(upvotesModifier, false, upvotesAction as () -> Unit, 7)
            // This is the inverse of the first row's test, so the highlight color always goes to
            // exactly one of the two rows.
            val upvotesColor = if (resolver.sorting.value == QnASorting.Upvotes)
                color.highlight
            else color.foregrounds.get(0).value
            Texts.text(
                upvotesLabel, upvotesClickable, upvotesColor, upvotesSize, null,
                TextWeight.Defaults.normal(), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 199680, 0, 131024
            )
        }
    }
}
