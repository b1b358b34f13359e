package com.prirero.android.homefeed

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import common.ActionScope
import common.ClipboardHandle
import common.OnCloseListener

internal class CollapsingToolbarLambda3_1_2(
    private val loader: OnCloseListener?,
    private val clipboard: ClipboardHandle,
    private val holder: HomeFeedComposeFragment.BlocksListStateHolder,
) : Lambda<Unit>(1), Function1<ActionScope, Unit> {
    /**
     * Closes the loader first when one is present, then copies the query. A null loader only skips
     * the close.
     */
    override fun invoke(scope: ActionScope) {
        loader?.onClose()
        // The query is read at invoke time, not when the lambda was built.
        ClipboardHandle.copy(
            clipboard,
            holder.query.value,
        )
    }
}
