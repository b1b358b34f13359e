/*
 * Suspends while collapsing the scaffold's bottom sheet, for the back press handler.
 */
package com.prirero.android.universalcapture.ui.container

import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.BottomSheetScaffoldState

@OptIn(ExperimentalMaterialApi::class)
internal class BackPressedSheetCoroutine(
    private val segment: BottomSheetScaffoldState
) {
    suspend fun run() {
        val sheetState = segment.bottomSheetState
        // The state is read again when the coroutine runs, so a sheet that is already collapsed is
        // left alone.
        if (sheetState.currentValue != BottomSheetValue.Collapsed) sheetState.collapse()
    }
}
