/*
 * Suspends to hide a modal bottom sheet, doing nothing when it is already hidden.
 */
package com.prirero.android.attendancescanner.ui.container

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun hideCheckInSheet(sheetState: ModalBottomSheetState) {
    if (sheetState.currentValue != ModalBottomSheetValue.Hidden) sheetState.hide()
}
