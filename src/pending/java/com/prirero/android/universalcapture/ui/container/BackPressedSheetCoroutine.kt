package com.prirero.android.universalcapture.ui.container

import androidx.compose.material.BottomSheetValue
import common.SheetAnimations
import common.SheetScaffoldState

/**
 * Animates the sheet to Collapsed. run suspends, so it must be called from a coroutine.
 */
internal class BackPressedSheetCoroutine(
    private val segment: SheetScaffoldState
) {
    suspend fun run() {
        val sheetState = segment.sheetState
        SheetAnimations.animateTo(sheetState.swipeableState, BottomSheetValue.Collapsed)
    }
}
