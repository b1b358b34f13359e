/*
 * Vetoes sheet state changes by returning false only when the mode is Pinned and the target is
 * Collapsed, so Pinned moving to Expanded returns true.
 */
package com.prirero.android.universalcapture.ui.container

import androidx.compose.material.BottomSheetValue
import common.CaptureMode
import common.CaptureUiState
import o.State2

internal class BottomSheetStateLambda(
    private val uiState: State2<CaptureUiState>
) : Function1<BottomSheetValue, Boolean> {
    override fun invoke(p1: BottomSheetValue): Boolean {
        // In pinned mode the sheet may not collapse
        return uiState.value.mode !is CaptureMode.Pinned
                || p1 != BottomSheetValue.Collapsed
    }
}
