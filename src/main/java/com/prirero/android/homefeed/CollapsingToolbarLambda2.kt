package com.prirero.android.homefeed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset as OffsetMath

internal class CollapsingToolbarLambda2(private val offset: MutableState<Float>) :
    Lambda<OffsetMath>(1), Function1<Density, OffsetMath> {
    /**
     * The density argument is unused. Rounding goes to the nearest pixel, so -12.6 becomes -13,
     * and a NaN offset throws.
     */
    override fun invoke(it: Density): OffsetMath {
        // x stays 0, the rounded offset goes into the low 32 bits as y
        return OffsetMath(0, offset.value.roundToInt())
    }
}
