/*
 * Renders the home feed blocks inside a pull-to-refresh container. Its refresh state follows
 * values.refreshing, and the state holder's refreshEnabled is passed in as the container's enabled
 * flag. A refresh runs a BlocksContentClick built from the state holder and the fragment. The body
 * comes from BlocksContentBody, which is wrapped as a composable lambda and receives the fragment,
 * the UI state, the state holder and the navigation action unchanged.
 */
package com.prirero.android.homefeed

import com.prirero.android.models.actions.NavigationBarAction
import common.ComposableLambdas
import common.ContentPadding
import common.DpValues
import common.HomeFeedUiState
import common.Paddings
import common.RefreshIndicators
import common.RefreshLayouts
import common.UiComposer

internal class BlocksContentLambda3 (private val values: HomeFeedUiState,
                                   private val stateHolder: HomeFeedComposeFragment.BlocksListStateHolder,
                                   private val fragment: HomeFeedComposeFragment,
                                   private val action: NavigationBarAction
) : (ContentPadding, UiComposer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(columnScope: ContentPadding, composer: UiComposer, changed: Int) {
        // nothing to redraw when the inputs are unchanged
        if ((changed and 0x51) == 16 && composer.canSkip()) {
            composer.skipToGroupEnd()
        } else {
            // The refresh state is obtained through the composer from the current refreshing flag.
            val refreshState = RefreshLayouts.rememberRefreshState(values.refreshing, composer)
            val enabled = stateHolder.refreshEnabled
            // only the top padding is given, the mask keeps the defaults for the other sides
            val indicatorPadding = Paddings.paddingValues(
                0.0f,
                DpValues.fromFloat(56.0f),
                0.0f,
                0.0f,
                13
            )
            // A new refresh handler is built on every recomposition that is not skipped, and it
            // captures the state holder and the fragment.
            val onRefresh = BlocksContentClick(stateHolder, fragment)
            RefreshLayouts.refreshContainer(
                refreshState,
                onRefresh,
                null,
                enabled,
                0.0f,
                null,
                indicatorPadding,
                RefreshIndicators.defaultIndicator(),
                false,
                ComposableLambdas.composableLambda(
                    composer,
                    -432228420,
                    BlocksContentBody(fragment, values, stateHolder, action)
                ) as (UiComposer, Int) -> Unit,
                composer,
                819462144,
                308
            )
        }
    }
}
