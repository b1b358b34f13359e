package com.prirero.android.homefeed

import android.content.Context
import androidx.compose.ui.unit.LayoutDirection
import coil.memory.MemoryCache
import com.prirero.android.fragments.utils.NavFrg
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.models.actions.NavigationBarAction
import com.prirero.android.models.navdoc.BlocksListNavDoc
import o.AndroidLocals
import o.Avatars
import o.AvatarImageTransform
import o.BackgroundModifiers
import o.BackgroundShapes
import o.ButtonStyles
import o.Buttons
import o.ClickModifiers
import o.ComposableLambdas
import o.ContrastLocals
import o.ContrastPalette
import o.DerivedStates
import o.DpValues
import o.FeedItemScope
import o.FeedListScope
import o.FeedUiState
import o.HorizontalArrangements
import o.ImageLoadRequest
import o.ImagePainters
import o.ImageTransform
import o.LayoutAlignment
import o.ListCopies
import o.ModifierSteps
import o.NodeApplier
import o.NodeMaterializers
import o.NodeUpdater
import o.PaddingModifiers
import o.RememberedStates
import o.RoundedShapes
import o.RowItemScope
import o.RowItemScopeImpl
import o.RowPolicies
import o.ShadowColors
import o.ShadowModifiers
import o.SkippableNodeUpdater
import o.StateBuilders
import o.TextUnits
import o.Texts
import o.TrackedComposableLambda
import o.UiColor
import o.UiComposer
import o.UiLocals
import o.UiModifier
import o.UiNode
import o.WritableState

class HomeFeedComposeFragment : NavFrg<BlocksListNavDoc>() {

    /**
     * Adds the write-a-post card to the feed list. It adds nothing when the state has no
     * write-post action.
     */
    private fun FeedListScope.writeAPostBlock(uiState: FeedUiState) {
        val entry = guardCounter + 81
        guardToggle = entry % 128
        val action: NavigationBarAction? = uiState.writePostAction
        if (action != null) {
            val writePostContent = block@{ _: FeedItemScope, composer: UiComposer, changed: Int ->
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return@block
                }
                val verticalAlignment = LayoutAlignment.centerVertically()
                // Only the second padding value is non-zero (8dp). The shadow and the rounded clip
                // both use 8dp, so the shadow follows the card corners.
                val cardModifier = ModifierSteps.finish(
                    PaddingModifiers.paddingEach(
                        ClickModifiers.clickable(
                            ShadowModifiers.shadow(
                                UiModifier,
                                DpValues.of(8.0f),
                                RoundedShapes.rounded(DpValues.of(8.0f)),
                                false,
                                UiColor.withAlpha(ShadowColors.base(), 0.15f),
                                UiColor.withAlpha(ShadowColors.base(), 0.15f)
                            ),
                            false,
                            { onWritePostClicked(action) },
                            7
                        ),
                        0.0f,
                        DpValues.of(8.0f),
                        0.0f,
                        0.0f,
                        13
                    )
                )
                val palette = composer.consume(ContrastLocals.palette())
                // The contrast palette's Background3 fills the card. Then 16dp horizontal and 12dp
                // vertical inner padding are applied inside the background.
                val rowModifier = PaddingModifiers.padding(
                    BackgroundModifiers.background(
                        cardModifier,
                        ContrastPalette.resolve(palette, UiColor.baseColor(), ContrastModeColor.Background3),
                        BackgroundShapes.defaultShape()
                    ),
                    DpValues.of(16.0f),
                    DpValues.of(12.0f)
                )

                // Row layout node: measure policy, node creation and node updaters.
                composer.startReplaceableGroup(693286680)
                val measurePolicy = RowPolicies.measurePolicy(HorizontalArrangements.start(), verticalAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val density = composer.consume(UiLocals.density())
                val direction: LayoutDirection = composer.consume(UiLocals.layoutDirection())
                val viewConfiguration = composer.consume(UiLocals.viewConfiguration())
                val nodeFactory = UiNode.factory()
                val materializer = NodeMaterializers.materialize(rowModifier)
                // A row node can only be built under a NodeApplier. Any other applier throws
                // before a node is created or reused.
                if (composer.applier !is NodeApplier<*>) {
                    throw IllegalStateException("Invalid applier")
                }
                composer.startReusableNode()
                // A new node is created only on first insertion. On later passes the existing node
                // is reused in place.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                // The four setters run while reusing is disabled and before the modifier is
                // materialized. This way the node has its measure policy, density, direction and
                // view configuration when the modifier is applied.
                composer.disableReusing()
                NodeUpdater.set(composer, measurePolicy, UiNode.measurePolicySetter())
                NodeUpdater.set(composer, density, UiNode.densitySetter())
                NodeUpdater.set(composer, direction, UiNode.layoutDirectionSetter())
                NodeUpdater.set(composer, viewConfiguration, UiNode.viewConfigurationSetter())
                composer.enableReusing()
                materializer.invoke(SkippableNodeUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                val rowScope: RowItemScope = RowItemScopeImpl

                val avatarUrl = DerivedStates.derived { uiState.avatarUrl }
                val url = avatarUrl.current() as String
                // The URL state is rebuilt when the URL changes or nothing is remembered yet. So a
                // value cleared by a load error lasts only until a different avatar URL arrives.
                composer.startReplaceableGroup(1157296644)
                val urlChanged = composer.changed(url)
                var remembered = composer.rememberedValue()
                if (urlChanged || remembered === UiComposer.empty()) {
                    remembered = RememberedStates.wrap(
                        StateBuilders.create(avatarUrl.current() as String, null, false, 6, null)
                    )
                    composer.updateRememberedValue(remembered)
                }
                composer.endReplaceableGroup()
                @Suppress("UNCHECKED_CAST")
                val urlState = remembered as WritableState<String>
                val requestUrl = urlState.current() as String

                composer.startReplaceableGroup(309201794)
                val context: Context = composer.consume(AndroidLocals.context())
                val requestBuilder = ImageLoadRequest.Builder(context)
                requestBuilder.data = requestUrl
                requestBuilder.listener = object : ImageLoadRequest.LoadListener {
                    override fun onError(request: ImageLoadRequest, throwable: Throwable) {
                        // On a failed load, the remembered URL is set to "" and the request uses
                        // that from then on. A later change to uiState.avatarUrl replaces it.
                        urlState.update("")
                    }
                }
                val memoryKey = cacheKeys.first
                // A null key leaves the request without a memory cache key rather than using an
                // empty one.
                requestBuilder.memoryCacheKey = if (memoryKey != null) MemoryCache.Key(memoryKey) else null
                val placeholderKey = cacheKeys.second
                requestBuilder.placeholderMemoryCacheKey =
                    if (placeholderKey != null) MemoryCache.Key(placeholderKey) else null
                requestBuilder.resetResolvedValues()
                requestBuilder.transformations =
                    ListCopies.copy(arrayOf<ImageTransform>(AvatarImageTransform()).toList())
                val painter = ImagePainters.rememberPainter(requestBuilder.build(), composer)
                composer.endReplaceableGroup()

                val avatarSize = DpValues.of(40.0f)
                val avatarName = uiState.avatarName
                Avatars.avatar(
                    avatarSize,
                    painter,
                    avatarName ?: "",
                    null,
                    uiState.avatarPlaceholder,
                    null,
                    composer,
                    6,
                    40
                )

                val writePostText = trHelper["feed.write_a_post"]
                // 14.sp packed as a text unit
                val fontSize = TextUnits.fromPacked((14.0f.toBits().toLong() and 0xffffffffL) or 0x100000000L)
                val textColor = ContrastPalette.resolve(
                    composer.consume(ContrastLocals.palette()),
                    UiColor.fromBits(((4286414978L and 0xffffffffL) shl 32).toULong()),
                    ContrastModeColor.Foreground2
                )
                Texts.label(
                    writePostText,
                    PaddingModifiers.paddingEach(
                        RowItemScope.weight(rowScope, UiModifier, 1.0f),
                        DpValues.of(8.0f),
                        0.0f,
                        0.0f,
                        0.0f,
                        14
                    ),
                    textColor,
                    fontSize,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    3072,
                    0,
                    131056
                )

                // The button and the whole card both call onWritePostClicked with the same action.
                val onClick = { onWritePostClicked(action) }
                val buttonShape = RoundedShapes.rounded(DpValues.of(4.0f))
                val helper: ThemeHelper = themeHelper
                // If the theme value cannot be parsed, parseColor returns -1. The int is shifted
                // into the upper 32 bits, so -1 gives 0xFFFFFFFF00000000 before the conversion to
                // a color.
                val buttonColor = UiColor.fromBits(
                    (helper.parseColor(
                        helper.themes.default.path("navigation_bar").path("background_color").asText(),
                        -1
                    ).toLong() shl 32).toULong()
                )
                Buttons.button(
                    onClick,
                    null,
                    false,
                    null,
                    null,
                    buttonShape,
                    null,
                    ButtonStyles.colors(buttonColor, 0L, 0L, 0L, composer, 0, 14),
                    null,
                    ComposableLambdas.composable(composer, 1506779751) { buttonScope: RowItemScope, buttonComposer: UiComposer, buttonChanged: Int ->
                        writePostButtonContent(buttonScope, buttonComposer, buttonChanged)
                    },
                    composer,
                    805306368,
                    350
                )
                // These calls close, in reverse order of opening, the groups at 129, the node at
                // 116, and the groups at 107 and 105. Changing this order unbalances the
                // composer's group stack.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
            // The fixed key keeps the item lambda's identity stable across recompositions, so only
            // its body is updated.
            val content = TrackedComposableLambda(498895931, true)
            content.update(writePostContent)
            FeedListScope.addItem(this, content)
        }
        val exit = guardToggle + 107
        guardCounter = exit % 128
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Adds the parallax header item only when the state carries a header image URL.
     */
    private fun FeedListScope.parallaxHeaderImage(uiState: FeedUiState) {
        val entry = guardToggle + 109
        guardCounter = entry % 128
        val headerImageUrl = uiState.headerImageUrl
        if (headerImageUrl != null) {
            val headerContent = { _: FeedItemScope, composer: UiComposer, changed: Int ->
                ParallaxHeaderImage(headerImageUrl, composer, changed)
            }
            val content = TrackedComposableLambda(-564395937, true)
            content.update(headerContent)
            FeedListScope.addItem(this, content)
            val exit = guardToggle + 59
            guardCounter = exit % 128
        }
    }

    /**
     * Every write shown here stores a value modulo 128, so both fields stay within 0..127.
     */
    companion object {
        // Flow-guard counters shared with the other members of this class.
        @JvmField
        internal var guardCounter = 0

        @JvmField
        internal var guardToggle = 0
    }
}
