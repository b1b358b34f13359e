/*
 * Renders one pager page of capture tabs and forwards its animation-start events to the fragment's
 * view model. Invoke picks the tab by page index and computes three flags from shared state: the
 * detached value, whether this page is the bundle's current index, and whether the sheet is
 * expanded. When an animation starts, a coroutine in the supplied scope passes the params and
 * field on through AppHolder.
 */
package com.prirero.android.universalcapture.ui.container

import androidx.compose.material.BottomSheetValue
import androidx.compose.runtime.Composable
import com.google.mlkit.vision.documentscanner.GmsDocumentScanner
import com.prirero.android.attendancescanner.metadata.MetadataParam
import com.prirero.android.universalcapture.MetadataParamField
import com.prirero.android.universalcapture.ui.UniversalCaptureTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import o.Detached
import androidx.compose.foundation.pager.PagerScope as ItemScope
import o.SheetHost
import o.State2
import o.TabBundle
import o.TabItemView
import common.AppHolder as ViewModelBridge

/**
 * The pager index is used directly as a list index into tabs, so tabs must hold an entry for every
 * page the pager requests.
 */
private class TabItemContent(
    private val tabs: List<UniversalCaptureTab>,
    private val bundle: TabBundle,
    private val closed: SheetHost,
    private val onValueChange: (String) -> Unit,
    private val onScanResult: (GmsDocumentScanner) -> Unit,
    private val detachedState: State2<Detached>,
    private val scope: CoroutineScope,
    private val fragment: UniversalCaptureFragment
) {
    @Composable
    operator fun invoke(type: ItemScope, index: Int) {
        // With currentIndex at 2, only page 2 gets isCurrent true; closed is true only while the
        // sheet's current value is Expanded.
        TabItemView.Tab(
            tab = tabs[index],
            detached = detachedState.value,
            isCurrent = bundle.currentIndex.value == index,
            closed = closed.host.sheetState.currentValue.value == BottomSheetValue.Expanded,
            onValueChange = onValueChange,
            onScanResult = onScanResult,
            onAnimationStart = { params: List<Pair<MetadataParam, String>>, field: MetadataParamField ->
                scope.launch {
                    // The view model is read when the coroutine runs, not when the callback is
                    // created.
                    val viewModel = fragment.viewModel
                    // Hands the view model, the collected params and the field to the view model's handler
                    ViewModelBridge.dispatch(
                        arrayOf<Any?>(viewModel, params, field),
                        571106205,
                        -571106205,
                        System.identityHashCode(viewModel)
                    )
                }
            }
        )
    }
}
