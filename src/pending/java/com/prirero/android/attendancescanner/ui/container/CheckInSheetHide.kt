package com.prirero.android.attendancescanner.ui.container

import androidx.compose.material.ModalBottomSheetValue
import o.AttachmentBlockInfo

/**
 * Suspending, so callers must run it inside a coroutine.
 */
internal suspend fun hideCheckInSheet(sheetState: AttachmentBlockInfo) {
    AttachmentBlockInfo.ProtoBufTypeBuilder(sheetState, ModalBottomSheetValue.Hidden)
}
