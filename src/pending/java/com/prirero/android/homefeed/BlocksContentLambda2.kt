package com.prirero.android.homefeed

import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.Themer
import com.prirero.android.models.actions.NavigationBarAction
import common.ColorValues
import common.ComposableLambdas
import common.ContentPadding
import common.HomeFeedUiState
import common.ScaffoldLayouts
import common.UiComposer

/**
 * Builds the scaffold from a header top bar, a themed background color and the refreshable body.
 */
internal class BlocksContentLambda2(
    private val node: JsonNode,
    private val action: NavigationBarAction,
    private val fragment: HomeFeedComposeFragment,
    private val values: HomeFeedUiState,
    private val stateHolder: HomeFeedComposeFragment.BlocksListStateHolder
) : (UiComposer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: UiComposer, changed: Int) {
        // nothing to redraw when the inputs are unchanged
        if ((changed and 0xb) == 2 && composer.canSkip()) {
            composer.skipToGroupEnd()
        } else {
            // The header is built from the navigation action and placed in the scaffold's top bar
            // slot.
            val topBar = ComposableLambdas.composableLambda(
                composer,
                1118172463,
                BlocksContentHeader(action, fragment)
            ) as (UiComposer, Int) -> Unit
            // Color for the "view" key of node, with Background4 as the contrast mode color.
            val backgroundColor: Int = Themer.resolveColor(
                "view",
                node,
                ContrastModeColor.Background4
            )
            // An opaque ARGB Int such as 0xFF000000 is negative. Its sign-extended upper bits are
            // shifted out, leaving 0xFF000000_00000000 for the background.
            ScaffoldLayouts.scaffold(
                null,
                null,
                null,
                null,
                null,
                topBar,
                0,
                false,
                null,
                false,
                null,
                0.0f,
                0L,
                0L,
                0L,
                // the ARGB value goes into the upper 32 bits of the color
                ColorValues.fromBits(backgroundColor.toULong() shl 32),
                0L,
                ComposableLambdas.composableLambda(
                    composer,
                    835143077,
                    BlocksContentLambda3(values, stateHolder, fragment, action)
                ) as (ContentPadding, UiComposer, Int) -> Unit,
                composer,
                196608,
                12582912,
                98271
            )
        }
    }
}
