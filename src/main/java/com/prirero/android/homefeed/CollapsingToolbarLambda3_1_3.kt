/*
 * Stores each query string it receives into the holder's state, replacing the previous value; no
 * search runs here.
 */
package com.prirero.android.homefeed

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class CollapsingToolbarLambda3_1_3(
    private val holder: HomeFeedComposeFragment.BlocksListStateHolder,
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(query: String) {
        holder.state.value = query
    }
}
