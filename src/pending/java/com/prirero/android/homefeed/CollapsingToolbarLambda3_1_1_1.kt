/*
 * Forwards each ExpandedState it receives to HomeFeedComposeFragment.setToolbarExpanded, passing
 * the held expanded state and the reported isExpanded flag.
 */
package com.prirero.android.homefeed

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import common.ExpandedState
import common.MutableState

internal class CollapsingToolbarLambda3_1_1_1(
    private val expanded: MutableState<Boolean>,
) : Lambda<Unit>(1), Function1<ExpandedState, Unit> {
    override fun invoke(s: ExpandedState) {
        HomeFeedComposeFragment.setToolbarExpanded(
            expanded,
            s.isExpanded,
        )
    }
}
