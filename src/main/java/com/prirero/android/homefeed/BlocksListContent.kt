/*
 * Adapts the fragment's home feed rendering into a composable callback, and binds the list state
 * and holder when the object is built.
 */
package com.prirero.android.homefeed

import androidx.compose.runtime.Composable
import app.BlocksListState
import com.prirero.android.models.actions.NavigationBarAction
import kotlin.Unit

internal class BlocksListContent(
    private val fragment: HomeFeedComposeFragment,
    private val values: BlocksListState,
    private val holder: HomeFeedComposeFragment.BlocksListStateHolder,
    private val action: NavigationBarAction?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // isPhone depends only on whether a navigation bar action was supplied; a null action
        // gives false.
        fragment.HomeFeedContent(
            values = values,
            stateHolder = holder,
            isPhone = action != null
        )
    }
}
