package com.prirero.android.homefeed

import com.fasterxml.jackson.databind.JsonNode
import common.ComposableLambdas
import common.SavedStates
import common.ThemeContainers
import common.UiComposer

/**
 * Root content of the home feed. It reads the view model's UI state and wraps the scaffold in the
 * theme container.
 */
internal class BlocksContentLambda1(
    private val fragment: HomeFeedComposeFragment,
    private val node: JsonNode
) : (UiComposer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: UiComposer, changed: Int) {
        // nothing to redraw when the inputs are unchanged
        if ((changed and 0xb) == 2 && composer.canSkip()) {
            composer.skipToGroupEnd()
        } else {
            val viewModel = fragment.viewModel
            val scope = viewModel.uiState()
            // The empty key array means no input change replaces the saved state holder.
            val blocksListStateHolder: HomeFeedComposeFragment.BlocksListStateHolder = SavedStates.rememberSaved(
                arrayOf<Any>(),
                null,
                BlocksStateHolderFactory(fragment),
                composer,
                6
            )
            // The same navigation action feeds both the header and the body.
            val action = scope.navigationAction
            val invoke = ComposableLambdas.composableLambda(
                composer,
                1988694631,
                BlocksContentLambda2(
                    node,
                    action,
                    fragment,
                    scope,
                    blocksListStateHolder
                )
            ) as (UiComposer, Int) -> Unit
            ThemeContainers.themed(
                null,
                null,
                null,
                invoke,
                composer,
                3072,
                7
            )
        }
    }
}
