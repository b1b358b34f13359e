package com.prirero.android.homefeed

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import common.ClipboardHandle

internal class CollapsingToolbarLambda4(
    private val clipboard: ClipboardHandle,
    private val holder: HomeFeedComposeFragment.BlocksListStateHolder,
) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Copies the query as it is at call time. Unlike the action variant, no loader is closed.
     */
    override fun invoke() {
        ClipboardHandle.copy(
            clipboard,
            holder.query.value,
        )
    }
}
