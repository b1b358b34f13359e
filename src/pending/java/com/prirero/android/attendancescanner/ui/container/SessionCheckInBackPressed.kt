package com.prirero.android.attendancescanner.ui.container

import android.content.pm.ActivityInfo
import androidx.compose.material.ModalBottomSheetValue
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import o.AttachmentBlockInfo
import o.d5
import o.getBundleWithRumdd_sdk_android_release

/**
 * Each press undoes one level only. The page index is read as any Number and cut to Int, and only
 * index 0 lets the press leave.
 */
internal class SessionCheckInBackPressed(
    private val sheetState: AttachmentBlockInfo,
    private val scope: CoroutineScope,
    private val pagerState: getBundleWithRumdd_sdk_android_release,
    private val fragment: SessionCheckInFragment
) : () -> Unit {
    override fun invoke() {
        // Hide an open sheet first, then step back in the pager, and only then leave the screen.
        when {
            (sheetState.ProtoBufTypeBuilder.setIconSize as d5<*>).native_onBookmarkMouseUpEvent() != ModalBottomSheetValue.Hidden ->
                scope.launch { AttachmentBlockInfo.ProtoBufTypeBuilder(sheetState, ModalBottomSheetValue.Hidden) }
            ((pagerState.findIgnoreUnknownProperties as d5<*>).native_onBookmarkMouseUpEvent() as Number).toInt() > 0 ->
                scope.launch { getBundleWithRumdd_sdk_android_release.BuiltInFictitiousFunctionClassFactory(pagerState) }
            else -> NavHostFragment.findNavController(fragment).toViewConnectivity()
        }
        // Runs on every branch, right after the hide or pager coroutine is launched, not after it
        // finishes. A null activity skips it.
        fragment.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
