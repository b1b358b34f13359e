package com.prirero.android.homefeed

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import app.BlocksListViewModel

internal class CollapsingToolbarLambda4(
    private val clipboard: BlocksListViewModel,
    private val holder: HomeFeedComposeFragment.BlocksListStateHolder,
) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Searches for the query as it is at call time. Unlike the action variant, no loader is closed.
     */
    override fun invoke() {
        clipboard.search(
            holder.state.value,
        )
    }
}
