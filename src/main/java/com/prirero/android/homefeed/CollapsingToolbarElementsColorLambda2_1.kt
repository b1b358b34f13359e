package com.prirero.android.homefeed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

internal class CollapsingToolbarElementsColorLambda2_1(
    private val expanded: MutableState<Boolean>,
) : Lambda<Color>(0), Function0<Color> {
    /**
     * Returns one of only two fixed colors, chosen by the flag. The low 32 bits of the result are
     * always zero.
     */
    override fun invoke(): Color {
        // ARGB values are kept in the high 32 bits of the packed color
        return if (HomeFeedComposeFragment.collapsingToolbarLambda10(expanded)) {
            Color(0xffffffffL and 4279769370L)
        } else {
            Color(0xffffffffL and 3870405560L)
        }
    }
}
