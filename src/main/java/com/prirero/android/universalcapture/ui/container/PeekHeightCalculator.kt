package com.prirero.android.universalcapture.ui.container

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function0
import common.CallType
import common.UniversalCaptureState

/**
 * Supplies the bottom sheet peek height for the current call type.
 * @property stateHolder Holds the current capture UI state.
 */
class PeekHeightCalculator(private val stateHolder: State<UniversalCaptureState>) : Function0<Dp>{
    /**
     * Returns 56dp for [CallType.Peeking], 0dp otherwise.
     * @return the peek height
     */
    override fun invoke(): Dp {
        // The value is read on every call, so the height follows the current state.
        val callType = stateHolder.value.callType
        // The when has no else branch, so a new call type must be added here or this will not
        // compile.
        val peekHeight = when(callType){
            is CallType.Hidden -> 0
            is CallType.Peeking -> 56
            // A state with no call type collapses the sheet, the same as Hidden.
            null -> 0
        }
        return peekHeight.dp
    }
}
