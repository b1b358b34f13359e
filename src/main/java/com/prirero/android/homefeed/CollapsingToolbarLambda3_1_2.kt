package com.prirero.android.homefeed

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.BlocksListViewModel

internal class CollapsingToolbarLambda3_1_2(
    private val loader: SoftwareKeyboardController?,
    private val clipboard: BlocksListViewModel,
    private val holder: HomeFeedComposeFragment.BlocksListStateHolder,
) : Lambda<Unit>(1), Function1<KeyboardActionScope, Unit> {
    /**
     * Closes the loader first when one is present, then searches for the query. A null loader only skips
     * the close.
     */
    override fun invoke(scope: KeyboardActionScope) {
        loader?.hide()
        // The query is read at invoke time, not when the lambda was built.
        clipboard.search(
            holder.state.value,
        )
    }
}
